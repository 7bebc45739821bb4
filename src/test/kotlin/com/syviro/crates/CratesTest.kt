package com.syviro.crates

import com.syviro.Game
import com.syviro.crates.network.CrateOpenPayload
import com.syviro.crates.network.CratePreviewPayload
import com.syviro.items.network.PokemonRevealPayload
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CratesTest {
    val rewards = listOf(class_1799(class_1802.field_8407, 1), class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", "diamond")), 3))
    fun f() = Game.frame().joinToString()

    @Test
    fun crateOpening() {
        Game.reset()
        Game.packet(CrateOpenPayload("Caisse rare", 1, rewards, 2, 4, 2, 2, 3))
        assertTrue("Caisse rare" in f())
        Game.run("tick 7")
        assertTrue("Gagné" !in f() && "Gagné : Diamond x3" in f())
        Game.run("tick 1")
        assertTrue("CrateOpenScreen" in f() && "screen none" in f())
    }

    @Test
    fun preview() {
        Game.reset()
        Game.packet(CratePreviewPayload("Caisse", rewards))
        val f = f()
        assertTrue("Paper" in f && "Diamond" in f, f)
    }

    @Test
    fun itemCrateAndReveal() {
        Game.reset()
        assertTrue("sound minecraft:block.ender_chest.open" in Game.packet(com.syviro.items.network.CrateOpenPayload("Caisse", 0, rewards)))
        Game.run("tick 109")
        assertTrue("Gagné : Paper x1" in f())
        assertTrue("sound cobblemon:evolution.notification" in Game.packet(PokemonRevealPayload("Pikachu", true)))
        assertTrue("✦ Shiny Pikachu" in f())
        Game.packet(PokemonRevealPayload("Bulbasaur", false))
        val f = f()
        assertTrue("Bulbasaur" in f && "Shiny" !in f, f)
    }
}
