/*
 * End-to-end client checks for HUDs, menus, placement mode, rankings and crates, built on Game.
 * Each test delivers server payloads with packet, drives input with run commands such as click,
 * key, use and tick, then checks the printed frame with text or the outgoing payloads with sends.
 * All tests share one running client and the menu, ranking and rewards fixtures. Game's reset
 * closes the screen and reloads the HUD positions before each test, but other client state, such
 * as the GUI scale option, carries over unless a test puts it back.
 */
package com.syviro

import com.syviro.client.hud.HudPositions
import com.syviro.crates.network.*
import com.syviro.factory.network.*
import com.syviro.guis.network.*
import com.syviro.items.network.PokemonRevealPayload
import com.syviro.kits.network.*
import com.syviro.legendary.network.*
import com.syviro.psl.network.*
import com.syviro.skin.network.*
import net.minecraft.class_2338
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ClientTest : Game() {
    /**
     * Shared menu: tests copy it with a new first argument, which CloseMenuPayload shows to be its
     * id, or with a new renderStyle.
     */
    val menu = OpenClientMenuPayload("m", "Menu", 2, listOf(OpenClientMenuPayload.Entry("k", 4, paper(2))), "list")
    /**
     * Niveau is both a category and the current one, so clicking it must send nothing, as the
     * ranking test checks.
     */
    val ranking = OpenRankingPayload("r", "Top", listOf("Niveau", "Argent"), "Niveau", listOf())
    val rewards = listOf(paper(), paper(3))

    /**
     * Takes the first frame line starting with item and clicks at its second and third words; for
     * example, "item 40 60 …" with button 1 runs "click 40 60 1".
     */
    fun clickItem(button: Int = 0) = frame().first { it.startsWith("item") }.split(" ").let { run("click ${it[1]} ${it[2]} $button") }

    @Test fun factoryHud() { // 1
        packet(BattleFactoryHudPayload(listOf("Manche 2")))
        text("text 4 4 Manche 2")
        // An empty line list must remove the HUD text rather than keep the last round shown.
        packet(BattleFactoryHudPayload(listOf()))
        assertFalse("Manche" in text())
    }

    @Test fun legendaryHudsAndEditor() { // 6, 7, 8
        for (i in 1..5) packet(LegendaryAnnouncePayload("Mew$i", 0, "Sacha", "Spawn", "minecraft:plains", false))
        val now = System.currentTimeMillis()
        // The first timer ends 750_500 ms from now, 12.5 minutes, and is expected as "12m"; the
        // second has false and must read "offline".
        packet(LegendaryTimersPayload(listOf(LegendaryTimersPayload.Timer("Spawn", true, now + 750_500, now), LegendaryTimersPayload.Timer("Safari", false, 0, now - 61_000))))
        Thread.sleep(50) // toasts fade in
        // Five announcements were sent, but Mew1 must no longer be drawn while Mew5 is.
        assertFalse("Mew1" in text("Mew5", "Sacha · Spawn (local)", "plains", "Spawn → 12m", "Safari → offline"))
        run("key 72", "tick") // opens the editor
        val (x, y) = frame().first { "Safari" in it }.split(" ").drop(1)
        // Drags from 260,70 to 160,120, clicks the Safari line with button 1, then closes with key
        // 256.
        run("drag 260 70 160 120", "click $x $y 1", "key 256")
        // setVisible(true) followed by load must still leave Safari out and draw Mew2 at 160,116,
        // so the editor's changes must reach the config file and load must override the in-memory
        // visibility.
        HudPositions.setVisible("legendary_timers", true)
        HudPositions.load() // from the saved file
        assertFalse("Safari" in text("text 160 116 Mew2"))
        // Clears the timers, which reset does not touch, so later tests start without a timer HUD.
        packet(LegendaryTimersPayload(listOf()))
    }

    @Test fun placementMode() { // 31
        // A non-empty aspects list turns the mode on and prints a message containing "activé".
        assertTrue("activé" in packet(EnterPlacementModePayload(listOf("a")))[0])
        sends(PlacePreviewPayload(class_2338(1, 2, 3), listOf("a")), run("use 1 2 3"))
        // Aspects synced while the mode is on must reach the next PlacePreviewPayload without
        // re-entering the mode.
        packet(SyncAspectsPayload(listOf("b")))
        sends(PlacePreviewPayload(class_2338(1, 2, 3), listOf("b")), run("use 1 2 3"))
        // An empty aspects list turns the mode off, after which a block use sends nothing.
        assertTrue("message Mode placement désactivé" in packet(EnterPlacementModePayload(listOf())))
        sends(null, run("use 1 2 3"))
    }

    @Test fun guiScale() { // 32
        // Even with the option at 6, the PSL screen must lay out at scale 4: 1920/4 by 1080/4 is
        // 480x270, and 5 would leave 216 rows, under 240.
        run("gui-scale 6")
        packet(PslInfoPayload("PSL", listOf()))
        text("window 480x270 scale 4", " 480x270 PSL")
        run("key 256")
        // Once the screen is closed, the chosen scale of 6 is back.
        text("scale 6\n")
        // Puts the option back to auto, since the client and its options outlive each test.
        run("gui-scale 0")
    }

    @Test fun menuReturn() { // 33
        packet(menu.copy("m1"))
        // m2 opens over m1 and keeps it as its parent, so the first Escape goes back without a
        // packet and the second closes m1.
        packet(menu.copy("m2"))
        sends(null, run("key 256")) // back to m1
        sends(CloseMenuPayload("m1"), run("key 256"))
        packet(menu.copy("m3")) // m1 was closed, not replaced: no parent
        sends(CloseMenuPayload("m3"), run("key 256"))
    }

    @Test fun genericMenu() { // 9
        packet(menu)
        sends(MenuClickPayload("m", "k", 1), clickItem(1))
        sends(null, run("click 0 0"))
        sends(CloseMenuPayload("m"), run("key 256"))
        // With renderStyle Cards, the entry is clicked by its Paper label, and the default button
        // sends 0.
        packet(menu.copy(renderStyle = "Cards"))
        sends(MenuClickPayload("m", "k", 0), click("Paper"))
    }

    @Test fun kitMenu() { // 10
        packet(OpenClientKitMenuPayload("kits", "Kits", 1, listOf(OpenClientKitMenuPayload.Entry("starter", 0, paper())), "list"))
        sends(KitMenuClickPayload("kits", "starter", 0), clickItem())
        sends(CloseKitMenuPayload("kits"), run("key 256"))
    }

    @Test fun ranking() { // 11
        packet(ranking)
        // Clicking the current category sends nothing; another category sends its click. refresh
        // then requires the entries to update the same screen, drawn as "#1 Misty — 900".
        sends(null, click("Niveau"))
        sends(RankingCategoryClickPayload("r", "Argent"), click("Argent"))
        refresh(ranking.copy(entries = listOf(OpenRankingPayload.Entry("Misty", "900"))))
        text("#1 Misty — 900")
    }

    @Test fun rankupAndArena() { // 27, 28
        // The rankup and arena payloads wrap the shared fixtures, and clicks must come back as
        // that package's payload class, not the generic one.
        packet(com.syviro.rankup.network.OpenClientMenuPayload(menu))
        sends(com.syviro.rankup.network.MenuClickPayload("m", "k", 0), clickItem())
        packet(ranking) // a generic ranking screen is open: each module keeps its own category payload
        packet(com.syviro.rankup.network.OpenRankingPayload(ranking))
        sends(com.syviro.rankup.network.RankingCategoryClickPayload("r", "Argent"), click("Argent"))
        packet(ranking)
        sends(RankingCategoryClickPayload("r", "Argent"), click("Argent"))
        packet(com.syviro.arena.network.OpenClientMenuPayload(menu.copy(renderStyle = "cards")))
        sends(com.syviro.arena.network.MenuClickPayload("m", "k", 0), clickItem())
    }

    @Test fun crates() { // 12, 13
        packet(CrateOpenPayload("Caisse", 1, rewards, 2, 4, 2, 2, 3))
        // After 8 ticks, one frame must lack the result and the next must show the three-paper
        // reward. One more tick still draws CrateOpenScreen, and the frame after that reports no
        // screen.
        run("tick 8")
        assertFalse("Gagné" in text("Caisse"))
        text("Gagné : Paper x3")
        run("tick 1")
        text("CrateOpenScreen")
        text("screen none")

        packet(CratePreviewPayload("Caisse", rewards))
        text("Paper", "paper 3")
    }

    @Test fun itemCrateAndReveal() { // 14, 15
        // Opening plays the ender chest sound, and after 109 ticks the single paper is announced.
        assertTrue("sound minecraft:block.ender_chest.open" in packet(com.syviro.items.network.CrateOpenPayload("Caisse", 0, rewards)))
        run("tick 109")
        text("Gagné : Paper x1")
        // A shiny reveal plays the evolution sound and prefixes "✦ Shiny"; a non-shiny one must
        // not contain Shiny.
        assertTrue("sound cobblemon:evolution.notification" in packet(PokemonRevealPayload("Pikachu", true)))
        text("✦ Shiny Pikachu")
        packet(PokemonRevealPayload("Bulbasaur", false))
        assertFalse("Shiny" in text("Bulbasaur"))
    }
}
