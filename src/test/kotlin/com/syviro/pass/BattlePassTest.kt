package com.syviro.pass

import com.syviro.Game
import com.syviro.pass.network.OpenBattlePassPayload
import com.syviro.pass.network.OpenBattlePassPayload.Tier
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BattlePassTest {
    @Test
    fun claimReachedTier() {
        Game.reset()
        Game.packet(OpenBattlePassPayload(1, 40, 100, listOf(Tier(2, "Pokéball", false))))
        assertTrue(Game.frame().any { it.endsWith(" Niveau 1 — 40/100") })
        assertTrue(Game.click("Réclamer").isEmpty())
        Game.packet(OpenBattlePassPayload(2, 0, 100, listOf(Tier(2, "Pokéball", false))))
        assertEquals("sent pokeskies:pass/battle_pass_action BattlePassActionPayload(action=claim, value=2)", Game.click("Réclamer")[0])
    }
}
