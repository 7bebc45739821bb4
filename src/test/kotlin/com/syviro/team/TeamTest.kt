package com.syviro.team

import com.syviro.Game
import com.syviro.team.network.OpenPlasmaTeamPayload
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TeamTest {
    @Test fun team() {
        Game.reset()
        Game.packet(OpenPlasmaTeamPayload("Plasma", listOf("Rang : Sbire"), listOf("quitter")))
        assertTrue("Rang : Sbire" in Game.frame().joinToString())
        assertTrue("sent pokeskies:team/plasma_team_action PlasmaTeamActionPayload(action=quitter, value=)" in Game.click("quitter"))
    }
}
