/*
 * Draws the latest Battle Factory lines in the top-left corner every HUD frame. setState replaces
 * the lines with those from each payload. The lines stay until the next payload, and an empty list
 * draws nothing.
 */
package com.syviro.factory.client

import com.syviro.factory.network.BattleFactoryHudPayload
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310

object BattleFactoryHud {
    private var lines = emptyList<String>()

    fun register() = HudRenderCallback.EVENT.register { ctx, _ ->
        val mc = class_310.method_1551()
        // Lines are 11 px apart and drawn only while field_1842 in the options is false.
        if (!mc.field_1690.field_1842) lines.forEachIndexed { i, l -> ctx.method_51433(mc.field_1772, l, 4, 4 + i * 11, -1, true) }
    }

    fun setState(payload: BattleFactoryHudPayload) {
        lines = payload.lines
    }
}
