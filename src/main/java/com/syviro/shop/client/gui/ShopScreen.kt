/*
 * Shows a shop page with the balance and one row per offer, each with a buy button. updatePayload
 * swaps the data and rebuilds the buttons.
 */
package com.syviro.shop.client.gui

import com.syviro.shop.network.OpenShopPayload
import com.syviro.shop.network.ShopActionPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class ShopScreen(private var payload: OpenShopPayload) : class_437(class_2561.method_43470(payload.title)) {
    fun updatePayload(p: OpenShopPayload) { payload = p; method_41843() }

    override fun method_25426() {
        payload.offers.forEachIndexed { i, o ->
            method_37063(class_4185.method_46430(class_2561.method_43470("Acheter")) {
                // Sends only the offer id. The buttons stay enabled whatever the balance, so
                // affordability is not checked here.
                ClientPlayNetworking.send(ShopActionPayload("buy", o.id))
            }.method_46434(field_22789 / 2 + 100, 40 + i * 22, 80, 20).method_46431())
        }
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        val cx = field_22789 / 2
        g.method_25300(field_22793, payload.title, cx, 10, -1)
        g.method_25300(field_22793, "Solde : ${payload.balance}", cx, 24, -1)
        payload.offers.forEachIndexed { i, o ->
            val y = 40 + i * 22
            // The item is drawn 2 pixels and the text 6 pixels below the row top, which lines both
            // up inside the 20-pixel button row at the same y.
            g.method_51427(o.stack, cx - 180, y + 2)
            g.method_51439(field_22793, o.stack.method_7964(), cx - 160, y + 6, -1, false)
            g.method_51433(field_22793, "§e${o.price}", cx + 40, y + 6, -1, false)
        }
    }
}
