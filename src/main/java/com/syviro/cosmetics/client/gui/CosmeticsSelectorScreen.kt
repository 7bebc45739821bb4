/*
 * Client screen listing cosmetics as a two-column grid of buttons. Clicking a button asks the
 * server to equip or unequip that cosmetic, and the server can push a new list through
 * updatePayload, which rebuilds the buttons. The title is drawn centred at the top.
 */
package com.syviro.cosmetics.client.gui

import com.syviro.cosmetics.network.CosmeticActionPayload
import com.syviro.cosmetics.network.OpenCosmeticsPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class CosmeticsSelectorScreen(private var payload: OpenCosmeticsPayload) : class_437(class_2561.method_43470("Cosmétiques")) {
    /**
     * Swaps the list and calls method_41843, so the buttons are built from the new payload.
     */
    fun updatePayload(p: OpenCosmeticsPayload) { payload = p; method_41843() }

    override fun method_25426() {
        // Column is i % 2 and row is i / 2. For i = 3, the button is at x = centre + 2 and y = 52.
        payload.cosmetics.forEachIndexed { i, c ->
            method_37063(class_4185.method_46430(class_2561.method_43470(c.name + if (c.equipped) " §a✔" else "")) {
                // The action comes from the state captured when the buttons were built, so it
                // flips only once a new payload arrives.
                ClientPlayNetworking.send(CosmeticActionPayload(if (c.equipped) "unequip" else "equip", c.id))
            }.method_46434(field_22789 / 2 - 152 + i % 2 * 154, 30 + i / 2 * 22, 150, 20).method_46431()).field_22763 = c.owned
        }
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_27534(field_22793, field_22785, field_22789 / 2, 10, -1)
    }
}
