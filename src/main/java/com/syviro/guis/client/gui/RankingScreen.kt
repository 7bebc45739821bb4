/*
 * Shows a ranking as a row of category buttons above a numbered entry list, and rebuilds the
 * buttons whenever updatePayload swaps in a new payload.
 */
package com.syviro.guis.client.gui

import com.syviro.guis.network.OpenRankingPayload
import com.syviro.guis.network.RankingCategoryClickPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class RankingScreen(
    private var payload: OpenRankingPayload,
    /** Null: category clicks go to the generic handler. */
    val onCategoryChange: ((String) -> Unit)? = null,
) : class_437(class_2561.method_43470(payload.title)) {
    fun updatePayload(p: OpenRankingPayload) {
        payload = p
        method_41843()
    }

    override fun method_25426() {
        // Each button is its text width plus 10, and the row is centered counting 4 pixels per
        // button: widths 50 and 70 on a 320-wide screen give (320-128)/2 = 96 as the start.
        val ws = payload.categories.map { field_22793.method_1727(it) + 10 }
        var x = (field_22789 - ws.sum() - 4 * ws.size) / 2
        payload.categories.forEachIndexed { i, c ->
            method_37063(class_4185.method_46430(class_2561.method_43470(c)) {
                // invoke returns Unit, which is never null, so the send happens only when no
                // callback was given.
                onCategoryChange?.invoke(c) ?: ClientPlayNetworking.send(RankingCategoryClickPayload(payload.menuId, c))
            }
                .method_46434(x, 24, ws[i], 20).method_46431()).field_22763 = c != payload.category
            x += ws[i] + 4
        }
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_25300(field_22793, payload.title, field_22789 / 2, 8, -1)
        payload.entries.forEachIndexed { i, e ->
            g.method_25300(field_22793, "#${i + 1} ${e.name} — ${e.value}", field_22789 / 2, 54 + i * 11, -1)
        }
    }
}
