package com.syviro.legendary

import com.syviro.Game
import com.syviro.legendary.network.OpenLegendaryMenuPayload
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LegendaryMenuTest {
    @Test fun menu() {
        Game.reset()
        Game.packet(OpenLegendaryMenuPayload(listOf("Mewtwo : 10 min")))
        val f = Game.frame().joinToString()
        assertTrue("LegendaryMenuScreen" in f && "Légendaires" in f && "Mewtwo : 10 min" in f)
    }
}
