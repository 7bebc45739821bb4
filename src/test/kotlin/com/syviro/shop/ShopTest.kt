package com.syviro.shop

import com.syviro.Game
import com.syviro.shop.network.OpenShopPayload
import net.minecraft.class_1799
import net.minecraft.class_1802
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ShopTest {
    @Test
    fun buyOffer() {
        Game.reset()
        val offers = listOf(OpenShopPayload.Offer("o1", class_1799(class_1802.field_8407, 1), 250))
        Game.packet(OpenShopPayload("Boutique", 1000, offers))
        val f = Game.frame().joinToString()
        assertTrue("Solde : 1000" in f && "Paper" in f && "250" in f, f)
        assertEquals("sent pokeskies:shop/shop_action ShopActionPayload(action=buy, value=o1)", Game.click("Acheter")[0])
        Game.packet(OpenShopPayload("Boutique", 750, offers))
        assertTrue(Game.frame().any { it.endsWith(" Solde : 750") })
    }
}
