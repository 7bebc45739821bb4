package com.syviro.cosmetics

import com.syviro.Game
import com.syviro.cosmetics.network.OpenCosmeticsPayload
import com.syviro.cosmetics.network.OpenCosmeticsPayload.Cosmetic
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CosmeticsTest {
    @Test
    fun equipAndUnequip() {
        Game.reset()
        Game.packet(OpenCosmeticsPayload(listOf(Cosmetic("cape", "Cape", false, false), Cosmetic("hat", "Chapeau", true, true))))
        val sent = "sent pokeskies:cosmetics/cosmetic_action CosmeticActionPayload"
        assertEquals(listOf<String>(), Game.click("Cape"))
        assertEquals(listOf("$sent(action=unequip, value=hat)"), Game.click("Chapeau ✔"))
        Game.packet(OpenCosmeticsPayload(listOf(Cosmetic("hat", "Chapeau", true, false))))
        assertEquals(listOf("$sent(action=equip, value=hat)"), Game.click("Chapeau"))
    }
}
