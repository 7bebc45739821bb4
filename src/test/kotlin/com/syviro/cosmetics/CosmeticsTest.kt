package com.syviro.cosmetics

import com.syviro.Game
import com.syviro.cosmetics.network.OpenCosmeticsPayload
import com.syviro.cosmetics.network.OpenCosmeticsPayload.Cosmetic
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CosmeticsTest {
    @Test
    fun equipAndUnequip() {
        Game.reset()
        Game.packet(OpenCosmeticsPayload(listOf(Cosmetic("cape", "Cape", false, false), Cosmetic("hat", "Chapeau", true, true))))
        val sent = "sent pokeskies:cosmetics/cosmetic_action CosmeticActionPayload"
        assertTrue(Game.click("Cape").isEmpty())
        assertEquals(listOf("$sent(action=unequip, value=hat)"), Game.click("Chapeau ✔"))
        Game.packet(OpenCosmeticsPayload(listOf(Cosmetic("hat", "Chapeau", true, false))))
        assertEquals(listOf("$sent(action=equip, value=hat)"), Game.click("Chapeau"))
    }
}
