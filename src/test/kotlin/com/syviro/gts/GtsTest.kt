package com.syviro.gts

import com.syviro.Game
import com.syviro.gts.network.*
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_310
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class GtsTest {
    private val paper = class_1799(class_1802.field_8407, 1)
    private fun sent(id: String, p: Any) = listOf("sent pokeskies:gts/$id $p")

    @Test
    fun listings() {
        Game.reset()
        val l = (1..5).map { OpenGtsPayload.Listing("l$it", "Vendeur$it", paper, "Objet$it", 100L * it, it == 3) }
        Game.packet(OpenGtsPayload(l, 12, 0, 5))
        val f = Game.frame().joinToString()
        assertTrue("Page 1 / 3" in f && "Objet1 Vendeur1 100" in f, f)
        assertTrue(Game.click("<").isEmpty())
        assertEquals(sent("request_gts_page", RequestGtsPagePayload(1)), Game.click(">"))
        assertEquals(sent("buy_gts_listing", BuyGtsListingPayload("l1")), Game.click("Acheter"))
        assertEquals(sent("cancel_listing", CancelListingPayload("l3")), Game.click("Retirer"))
        val screen = class_310.method_1551().field_1755
        Game.packet(OpenGtsPayload(l, 12, 2, 5))
        assertSame(screen, class_310.method_1551().field_1755)
        assertTrue(Game.click(">").isEmpty())
    }

    @Test
    fun bank() {
        Game.reset()
        Game.packet(OpenBankPayload(listOf(OpenBankPayload.Entry("e1", paper, "Objet")), 6, 1, 5))
        assertTrue(Game.frame().any { it.endsWith(" Page 2 / 2") })
        assertEquals(sent("request_bank_page", RequestBankPagePayload(0)), Game.click("<"))
        assertEquals(sent("withdraw_bank", WithdrawBankPayload("e1")), Game.click("Récupérer"))
    }
}
