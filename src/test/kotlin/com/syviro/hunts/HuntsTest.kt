package com.syviro.hunts

import com.syviro.Game
import com.syviro.hunts.network.OpenBreedMenuPayload
import com.syviro.hunts.network.OpenHuntsMenuPayload
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HuntsTest {
    // 0 for a text in the left column, 1 in the right one.
    private fun cols(vararg t: String) = Game.frame().let { f -> t.map { s -> f.first { it.endsWith(" $s") }.split(" ")[1].toInt() / 240 } }

    @Test fun huntsAndBreeds() {
        Game.reset()
        Game.packet(OpenBreedMenuPayload(listOf("Oeufs : 2"), listOf("eclore")))
        assertEquals(listOf(0, 0, 1, 1), cols("Chasses", "—", "Élevage", "Oeufs : 2"))
        Game.packet(OpenHuntsMenuPayload(listOf("Pikachu 3/10"), listOf("relancer")))
        assertEquals(listOf(0, 1), cols("Pikachu 3/10", "Oeufs : 2"))
        assertTrue("HuntActionPayload(action=relancer, value=hunt)" in Game.click("relancer").joinToString())
        assertTrue("HuntActionPayload(action=eclore, value=breed)" in Game.click("eclore").joinToString())
    }
}
