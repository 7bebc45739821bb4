/*
 * Shows battle pass progress with one claim button per tier, and rebuilds the buttons when
 * updatePayload brings new data.
 */
package com.syviro.pass.client.gui

import com.syviro.pass.network.BattlePassActionPayload
import com.syviro.pass.network.OpenBattlePassPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class BattlePassScreen(private var payload: OpenBattlePassPayload) : class_437(class_2561.method_43470("Passe de combat")) {
    fun updatePayload(p: OpenBattlePassPayload) { payload = p; method_41843() }

    override fun method_25426() {
        payload.tiers.forEachIndexed { i, t ->
            method_37063(class_4185.method_46430(class_2561.method_43470("Réclamer")) {
                // The tier level is sent as decimal text, so level 3 becomes "3".
                ClientPlayNetworking.send(BattlePassActionPayload("claim", "${t.level}"))
            }.method_46434(field_22789 / 2 + 100, 40 + i * 22, 80, 20).method_46431()).field_22763 =
                t.level <= payload.level && !t.claimed
        }
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        val cx = field_22789 / 2
        g.method_27534(field_22793, field_22785, cx, 10, -1)
        g.method_25300(field_22793, "Niveau ${payload.level} — ${payload.xp}/${payload.xpToNext}", cx, 24, -1)
        payload.tiers.forEachIndexed { i, t ->
            g.method_51433(field_22793, "§e${t.level} §f${t.reward}" + if (t.claimed) " §a✔" else "", cx - 180, 46 + i * 22, -1, false)
        }
    }
}
