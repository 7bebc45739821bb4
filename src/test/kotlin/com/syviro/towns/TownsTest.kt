package com.syviro.towns

import com.syviro.Game
import com.syviro.towns.network.OpenCreateTownPayload
import com.syviro.towns.network.OpenTownPayload
import net.minecraft.class_310
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TownsTest {
    private val sent = "TownActionPayload(action="

    @Test fun town() {
        Game.reset()
        Game.packet(OpenTownPayload("Bourg", listOf("Membres : 3"), listOf("quitter")))
        val s = class_310.method_1551().field_1755
        assertTrue(Game.frame().joinToString().run { "Bourg" in this && "Membres : 3" in this })
        assertTrue("${sent}quitter, value=)" in Game.click("quitter").joinToString())
        Game.packet(OpenTownPayload("Jadielle", listOf(), listOf("rejoindre")))
        assertSame(s, class_310.method_1551().field_1755)
        assertTrue("${sent}rejoindre, value=)" in Game.click("rejoindre").joinToString())
    }

    @Test fun create() {
        Game.reset()
        Game.packet(OpenCreateTownPayload())
        assertTrue(Game.click("Créer").none { it.startsWith("sent") })
        val out = Game.run("click 240 50", "type  Azuria ") + Game.click("Créer") + Game.frame()
        assertTrue("sent pokeskies:towns/town_action ${sent}create, value=Azuria)" in out && "screen none" in out)
    }
}
