package com.syviro.builder

import com.syviro.Game
import com.syviro.builder.network.OpenPokeBuilderPayload
import com.syviro.builder.network.PokeBuilderStatePayload
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PokeBuilderTest {
    @Test fun builder() {
        Game.reset()
        Game.packet(PokeBuilderStatePayload(0, listOf("x"), listOf()))
        assertTrue("screen none" in Game.frame())
        Game.packet(OpenPokeBuilderPayload(listOf("", "Évoli")))
        assertEquals(2, Game.frame().count { it.startsWith("text") })
        assertTrue("SelectPokemonPayload(slot=1)" in Game.click("Évoli").joinToString())
        Game.packet(PokeBuilderStatePayload(1, listOf("Niveau 5"), listOf("evolve")))
        assertTrue("Niveau 5" in Game.frame().joinToString())
        assertTrue("PokeBuilderActionPayload(slot=1, action=evolve)" in Game.click("evolve").joinToString())
        assertTrue("pokeskies:builder/close_poke_builder" in Game.run("key 256").joinToString())
    }
}
