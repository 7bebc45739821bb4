// Stand-in of the Fabric API HUD callback, fired each frame after the game's HUD.
package net.fabricmc.fabric.api.client.rendering.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_332
import net.minecraft.class_9779

fun interface HudRenderCallback {
    fun onHudRender(drawContext: class_332, tickCounter: class_9779)

    companion object {
        @JvmField val EVENT = Event<HudRenderCallback> { ls -> HudRenderCallback { c, t -> ls.forEach { it.onHudRender(c, t) } } }
    }
}
