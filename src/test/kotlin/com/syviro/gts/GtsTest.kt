package com.syviro.gts

import com.syviro.Game
import com.syviro.gts.network.OpenBankPayload
import com.syviro.gts.network.OpenGtsPayload
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_310
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GtsTest {
    private val paper = class_1799(class_1802.field_8407, 1)

    @Test
    fun listings() {
        Game.reset()
        val l = (1..5).map { OpenGtsPayload.Listing("l$it", "Vendeur$it", paper, "Objet$it", 100L * it, it == 3) }
        Game.packet(OpenGtsPayload(l, 12, 0, 5))
        val f = Game.frame().joinToString()
        assertTrue("Page 1 / 3" in f && "Objet1 Vendeur1 100" in f, f)
        assertEquals(listOf<String>(), Game.click("<"))
        assertEquals(listOf("sent pokeskies:gts/request_gts_page RequestGtsPagePayload(page=1)"), Game.click(">"))
        assertEquals(listOf("sent pokeskies:gts/buy_gts_listing BuyGtsListingPayload(listingId=l1)"), Game.click("Acheter"))
        assertEquals(listOf("sent pokeskies:gts/cancel_listing CancelListingPayload(listingId=l3)"), Game.click("Retirer"))
        val screen = class_310.method_1551().field_1755
        Game.packet(OpenGtsPayload(l.take(2), 12, 2, 5))
        assertSame(screen, class_310.method_1551().field_1755)
        assertTrue(Game.frame().any { it.endsWith("Page 3 / 3") })
        assertEquals(listOf<String>(), Game.click(">"))
    }

    @Test
    fun bank() {
        Game.reset()
        Game.packet(OpenBankPayload(listOf(OpenBankPayload.Entry("e1", paper, "Objet")), 6, 0, 5))
        assertTrue(Game.frame().any { it.endsWith("Page 1 / 2") })
        assertEquals(listOf("sent pokeskies:gts/request_bank_page RequestBankPagePayload(page=1)"), Game.click(">"))
        assertEquals(listOf("sent pokeskies:gts/withdraw_bank WithdrawBankPayload(entryId=e1)"), Game.click("Récupérer"))
        Game.packet(OpenBankPayload(listOf(), 6, 1, 5))
        assertTrue(Game.frame().any { it.endsWith("Page 2 / 2") })
    }
}
