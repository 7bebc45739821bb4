// Stand-in of the Fabric API client tick events: END_CLIENT_TICK, fired at the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_310

object ClientTickEvents {
    fun interface EndTick { fun onEndTick(client: class_310) }

    @JvmField val END_CLIENT_TICK = Event<EndTick> { ls -> EndTick { c -> ls.forEach { it.onEndTick(c) } } }
}
