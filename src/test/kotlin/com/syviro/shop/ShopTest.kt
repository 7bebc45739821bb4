package com.syviro.shop

import com.syviro.Game
import com.syviro.shop.network.OpenShopPayload
import net.minecraft.class_1799
import net.minecraft.class_1802
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ShopTest {
    @Test
    fun buyOffer() {
        Game.reset()
        val offers = listOf(OpenShopPayload.Offer("o1", class_1799(class_1802.field_8407, 1), 250))
        Game.packet(OpenShopPayload("Boutique", 1000, offers))
        var f = Game.frame().joinToString()
        assertTrue("Solde : 1000" in f && "Paper" in f && "250" in f, f)
        assertEquals(listOf("sent pokeskies:shop/shop_action ShopActionPayload(action=buy, value=o1)"), Game.click("Acheter"))
        Game.packet(OpenShopPayload("Boutique", 750, offers))
        f = Game.frame().joinToString()
        assertTrue("Solde : 750" in f, f)
    }
}
