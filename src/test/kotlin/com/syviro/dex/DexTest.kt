package com.syviro.dex

import com.syviro.Game
import com.syviro.dex.network.*
import com.syviro.dex.network.OpenDexMilestonesPayload.Milestone
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DexTest {
    private fun sent(a: String, v: String = "") = listOf("sent pokeskies:dex/dex_action ${DexActionPayload(a, v)}")

    @Test
    fun main() {
        Game.reset()
        Game.packet(OpenDexMainPayload(10, 151, listOf(OpenDexMainPayload.Category("kanto", "Kanto", 10, 151))))
        assertTrue(Game.frame().any { it.endsWith(" 10/151") })
        assertEquals(sent("category", "kanto"), Game.click("Kanto"))
        assertEquals(sent("milestones"), Game.click("Paliers"))
    }

    @Test
    fun category() {
        Game.reset()
        Game.packet(OpenDexCategoryPayload("kanto", "Kanto", listOf(OpenDexCategoryPayload.Entry("Bulbizarre", true))))
        assertTrue(Game.frame().any { it.endsWith(" Bulbizarre") })
        assertEquals(sent("main"), Game.click("Retour"))
    }

    @Test
    fun milestones() {
        Game.reset()
        Game.packet(OpenDexMilestonesPayload(5, listOf(Milestone("m10", 10, "Bonbon", false), Milestone("m1", 1, "Baie", true))))
        assertTrue(Game.frame().any { it.endsWith(" 1 Baie ✔") })
        assertTrue(Game.click("Réclamer").isEmpty())
        Game.packet(OpenDexMilestonesPayload(10, listOf(Milestone("m10", 10, "Bonbon", false))))
        assertEquals(sent("claim", "m10"), Game.click("Réclamer"))
    }
}
