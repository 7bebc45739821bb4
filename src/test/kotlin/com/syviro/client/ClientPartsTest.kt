package com.syviro.client

import com.syviro.Game
import com.syviro.client.hud.HudPositions
import com.syviro.daily.client.gui.DailyClaimScreen
import com.syviro.daily.network.OpenCalendarPayload
import com.syviro.factory.network.BattleFactoryHudPayload
import com.syviro.guis.network.OpenClientMenuPayload
import com.syviro.legendary.network.LegendaryAnnouncePayload
import com.syviro.legendary.network.LegendaryTimersPayload
import com.syviro.psl.network.PslInfoPayload
import com.syviro.skin.client.PlasmaLookupController
import com.syviro.skin.network.EnterPlacementModePayload
import com.syviro.skin.network.SyncAspectsPayload
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_310
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.nio.file.Files

class ClientPartsTest {
    private fun xy(l: List<String>, s: String) = l.first { s in it }.split(" ").let { it[1].toInt() to it[2].toInt() }

    @Test fun factoryHud() {
        Game.reset()
        Game.packet(BattleFactoryHudPayload(listOf("Manche 2")))
        assertTrue("text 4 4 Manche 2" in Game.frame())
        Game.packet(BattleFactoryHudPayload(listOf()))
        assertTrue(Game.frame().none { "Manche" in it })
    }

    @Test fun legendaryHudsAndEditor() {
        Game.reset()
        for (i in 1..5) Game.packet(LegendaryAnnouncePayload("Mew$i", 0, "Sacha", "Spawn", "minecraft:plains", false))
        val now = System.currentTimeMillis()
        Game.packet(LegendaryTimersPayload(listOf(LegendaryTimersPayload.Timer("Spawn", true, now + 750_500, now), LegendaryTimersPayload.Timer("Safari", false, 0, now - 61_000))))
        Thread.sleep(300) // toasts fade in
        val f = Game.frame().joinToString()
        for (s in listOf("Mew2", "Mew5", "Sacha · Spawn (local)", "plains", "Spawn → 12m", "Safari → offline")) assertTrue(s in f)
        assertFalse("Mew1" in f)
        val e = Game.run("key 72", "tick", "frame")
        assertTrue(e[1].startsWith("screen com.syviro.client.hud.HudEditScreen"))
        val (x, y) = xy(e, "Shiny Rayquaza")
        val (tx, ty) = xy(e, "Safari")
        Game.run("drag $x $y ${x - 100} ${y + 50}", "click ${tx + 1} ${ty + 1} 1", "key 256")
        assertTrue(Game.frame().none { "Safari" in it })
        HudPositions.setVisible("legendary_timers", true)
        HudPositions.load()
        assertEquals(x - 108 to y + 44, HudPositions.resolve("legendary_announce", 220, 44, 480, 270, 0, 0))
        assertFalse(HudPositions.isVisible("legendary_timers"))
        Files.delete(FabricLoader.getInstance().getConfigDir().resolve("pokeskies-hud.properties"))
        HudPositions.load()
        Game.packet(LegendaryTimersPayload(listOf()))
    }

    @Test fun placementMode() {
        Game.reset()
        PlasmaLookupController.placementActive = false
        assertTrue(Game.packet(EnterPlacementModePayload(listOf("a")))[0].startsWith("message Mode placement activé"))
        val sent = "sent pokeskies:skin/place_preview PlacePreviewPayload(pos=BlockPos{x=1, y=2, z=3}, aspects="
        assertEquals(listOf("$sent[a])"), Game.run("use 1 2 3"))
        Game.packet(SyncAspectsPayload(listOf("b")))
        assertEquals(listOf("$sent[b])"), Game.run("use 1 2 3"))
        assertEquals(listOf("message Mode placement désactivé"), Game.packet(EnterPlacementModePayload(listOf())))
        assertEquals(listOf<String>(), Game.run("use 1 2 3"))
    }

    @Test fun guiScale() {
        Game.reset()
        for ((g, w) in listOf(6 to "480x270 scale 4", 2 to "960x540 scale 2")) {
            Game.run("gui-scale $g")
            Game.packet(PslInfoPayload("PSL", listOf()))
            val f = Game.frame()
            assertTrue(f[0] == "window $w" && f[1].endsWith("Screen ${w.take(7)} PSL"))
            Game.run("key 256")
            assertTrue(Game.frame()[0].endsWith("scale $g"))
        }
        Game.run("gui-scale 0")
    }

    private fun menu(id: String) = Game.packet(OpenClientMenuPayload(id, id, 1, listOf(OpenClientMenuPayload.Entry("k", 0, class_1799(class_1802.field_8407, 1))), ""))
    private fun esc(id: String) = assertEquals(listOf("sent pokeskies:guis/close_menu CloseMenuPayload(menuId=$id)"), Game.run("key 256"))

    @Test fun menuReturn() {
        Game.reset()
        menu("m1")
        menu("m2")
        val l = Game.run("key 256", "frame")
        assertTrue(l.none { "sent" in it } && l[1].endsWith(" m1"))
        esc("m1")
        // closed by its own button: no return
        menu("m3")
        class_310.method_1551().method_1507(DailyClaimScreen(OpenCalendarPayload.Card("minecraft:diamond", 1, "Diamant"), 1, 7, null))
        Game.click("Réclamer")
        assertTrue("screen none" in Game.frame())
        menu("m4")
        esc("m4")
    }
}
