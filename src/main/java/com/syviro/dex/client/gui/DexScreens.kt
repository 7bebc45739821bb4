/*
 * Three Pokédex screens, each built from its own server payload: main, category and milestones.
 * Every button goes through dexButton and sends an action/value pair to the server, which answers
 * with the next payload. There is no local navigation, and the milestones screen can be refreshed
 * in place through updatePayload.
 */
package com.syviro.dex.client.gui

import com.syviro.dex.network.DexActionPayload
import com.syviro.dex.network.OpenDexCategoryPayload
import com.syviro.dex.network.OpenDexMainPayload
import com.syviro.dex.network.OpenDexMilestonesPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437

/**
 * Makes a 20 px tall button. When clicked, it sends a DexActionPayload with the given action and
 * value.
 */
private fun dexButton(label: String, x: Int, y: Int, w: Int, action: String, value: String): class_4185 =
    class_4185.method_46430(class_2561.method_43470(label)) { ClientPlayNetworking.send(DexActionPayload(action, value)) }
        .method_46434(x, y, w, 20).method_46431()

@Environment(EnvType.CLIENT)
class DexMainScreen(private val payload: OpenDexMainPayload) : class_437(class_2561.method_43470("Pokédex")) {
    override fun method_25426() {
        val cx = field_22789 / 2
        // Two columns of category buttons: column i % 2 and row i / 2, starting at y 40.
        payload.categories.forEachIndexed { i, c ->
            method_37063(dexButton(c.name, cx - 152 + i % 2 * 154, 40 + i / 2 * 22, 150, "category", c.id))
        }
        // Sends "milestones" with an empty value.
        method_37063(dexButton("Paliers", cx - 50, field_22790 - 28, 100, "milestones", ""))
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_27534(field_22793, field_22785, field_22789 / 2, 10, -1)
        g.method_25300(field_22793, "${payload.caught}/${payload.total}", field_22789 / 2, 24, -1)
    }
}

@Environment(EnvType.CLIENT)
class DexCategoryScreen(private val payload: OpenDexCategoryPayload) : class_437(class_2561.method_43470(payload.name)) {
    override fun method_25426() {
        // "main" is the only action here. The server's reply decides what opens next.
        method_37063(dexButton("Retour", field_22789 / 2 - 50, field_22790 - 28, 100, "main", ""))
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_27534(field_22793, field_22785, field_22789 / 2, 10, -1)
        // Columns of 80 px, filled top to bottom above the button.
        val rows = maxOf(1, (field_22790 - 64) / 10)
        payload.entries.forEachIndexed { i, e ->
            g.method_51433(field_22793, (if (e.caught) "§a" else "§8") + e.species, 10 + i / rows * 80, 28 + i % rows * 10, -1, false)
        }
    }
}

@Environment(EnvType.CLIENT)
class DexMilestonesScreen(private var payload: OpenDexMilestonesPayload) : class_437(class_2561.method_43470("Paliers")) {
    /**
     * Swaps the payload and calls method_41843, so the claim buttons follow the new state.
     */
    fun updatePayload(p: OpenDexMilestonesPayload) { payload = p; method_41843() }

    override fun method_25426() {
        payload.milestones.forEachIndexed { i, m ->
            method_37063(dexButton("Réclamer", field_22789 / 2 + 100, 28 + i * 22, 80, "claim", m.id)).field_22763 =
                payload.caught >= m.required && !m.claimed
        }
        method_37063(dexButton("Retour", field_22789 / 2 - 50, field_22790 - 28, 100, "main", ""))
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_27534(field_22793, field_22785, field_22789 / 2, 10, -1)
        payload.milestones.forEachIndexed { i, m ->
            g.method_51433(field_22793, "§e${m.required} §f${m.reward}" + if (m.claimed) " §a✔" else "", field_22789 / 2 - 180, 34 + i * 22, -1, false)
        }
    }
}
