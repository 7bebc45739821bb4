package com.syviro.psl

import com.syviro.Game
import com.syviro.psl.network.PslInfoPayload
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PslTest {
    @Test fun info() {
        Game.reset()
        Game.packet(PslInfoPayload("PSL", listOf("Saison 2", "Rang 5")))
        val f = Game.frame().joinToString()
        assertTrue("PslMenuScreen" in f && "Saison 2" in f && "Rang 5" in f)
    }
}
