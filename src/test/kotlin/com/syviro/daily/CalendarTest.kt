package com.syviro.daily

import com.syviro.Game
import com.syviro.daily.network.OpenCalendarPayload
import com.syviro.daily.network.OpenCalendarPayload.Card
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CalendarTest {
    @Test
    fun calendarAndClaim() {
        Game.reset()
        val cards = listOf(Card("minecraft:apple", 2, "Pomme"), Card("minecraft:diamond", 1, "Diamant"))
        Game.packet(OpenCalendarPayload(2, 2, false, cards))
        var f = Game.frame().joinToString()
        assertTrue("Pomme" in f && "x2" in f && f.split("✔").size == 2, f)
        Game.click("Diamant")
        f = Game.frame().joinToString()
        assertTrue("Dernière récompense" in f && "Diamant" in f, f)
        Game.run("key 256")
        Game.click("Diamant")
        assertTrue(Game.click("Réclamer")[0].startsWith("sent pokeskies:daily/daily_claim"))
        assertEquals("screen none", Game.frame()[1])
        Game.packet(OpenCalendarPayload(2, 2, true, cards))
        Game.click("Diamant")
        assertTrue("CalendarScreen" in Game.frame()[1])
    }
}
