package com.syviro.dex

import com.syviro.Game
import com.syviro.dex.network.OpenDexCategoryPayload
import com.syviro.dex.network.OpenDexMainPayload
import com.syviro.dex.network.OpenDexMilestonesPayload
import com.syviro.dex.network.OpenDexMilestonesPayload.Milestone
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DexTest {
    private val sent = "sent pokeskies:dex/dex_action DexActionPayload"

    @Test
    fun main() {
        Game.reset()
        Game.packet(OpenDexMainPayload(10, 151, listOf(OpenDexMainPayload.Category("kanto", "Kanto", 10, 151))))
        assertTrue(Game.frame().any { it.endsWith(" 10/151") })
        assertEquals(listOf("$sent(action=category, value=kanto)"), Game.click("Kanto"))
        assertEquals(listOf("$sent(action=milestones, value=)"), Game.click("Paliers"))
    }

    @Test
    fun category() {
        Game.reset()
        Game.packet(OpenDexCategoryPayload("kanto", "Kanto", listOf(OpenDexCategoryPayload.Entry("Bulbizarre", true))))
        val f = Game.frame().joinToString()
        assertTrue("Kanto" in f && "Bulbizarre" in f, f)
        assertEquals(listOf("$sent(action=main, value=)"), Game.click("Retour"))
    }

    @Test
    fun milestones() {
        Game.reset()
        Game.packet(OpenDexMilestonesPayload(5, listOf(Milestone("m10", 10, "Bonbon", false), Milestone("m1", 1, "Baie", true))))
        assertTrue(Game.frame().any { it.endsWith("1 Baie ✔") })
        assertEquals(listOf<String>(), Game.click("Réclamer"))
        Game.packet(OpenDexMilestonesPayload(10, listOf(Milestone("m10", 10, "Bonbon", false))))
        assertEquals(listOf("$sent(action=claim, value=m10)"), Game.click("Réclamer"))
        assertEquals(listOf("$sent(action=main, value=)"), Game.click("Retour"))
    }
}
