/*
 * Checks the mod's full-screen panels, one test per feature, by delivering the server payload that
 * opens each, reading the printed frame and clicking drawn labels. refresh calls check that a
 * second payload of the same kind updates the open screen object instead of opening a new one.
 * sends checks the exact payloads a click produced, with null where a button must do nothing.
 * Every test starts with no open screen, since Game's reset closes it.
 */
package com.syviro

import com.syviro.builder.network.*
import com.syviro.cosmetics.network.*
import com.syviro.daily.network.*
import com.syviro.dex.network.*
import com.syviro.gts.network.*
import com.syviro.hunts.network.*
import com.syviro.legendary.network.*
import com.syviro.pass.network.*
import com.syviro.psl.network.*
import com.syviro.shop.network.*
import com.syviro.team.network.*
import com.syviro.towns.network.*
import com.syviro.warps.network.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ScreensTest : Game() {
    @Test fun pslAndLegendaryMenu() { // 2, 5
        packet(PslInfoPayload("PSL", listOf("Saison 2")))
        text("Saison 2")
        packet(OpenLegendaryMenuPayload(listOf("Mewtwo : 10 min")))
        text("Légendaires", "Mewtwo : 10 min")
    }

    @Test fun towns() { // 3, 4
        packet(OpenTownPayload("Bourg", listOf("Membres : 3"), listOf("quitter")))
        text("Bourg", "Membres : 3")
        // The town payload must update the open TownScreen in place, and its new rejoindre action
        // goes out with an empty value.
        refresh(OpenTownPayload("Jadielle", listOf(), listOf("rejoindre")))
        sends(TownActionPayload("rejoindre", ""), click("rejoindre"))

        packet(OpenCreateTownPayload())
        // With the field still empty, Créer sends nothing and the form stays open.
        sends(null, click("Créer"))
        // Clicks inside the field, then types " Azuria " with spaces around it; the button trims
        // them, so the value sent is "Azuria" and the form closes.
        run("click 240 50", "type  Azuria ")
        sends(TownActionPayload("create", "Azuria"), click("Créer"))
        text("screen none")
    }

    @Test fun huntsAndBreeds() { // 16
        packet(OpenBreedMenuPayload(listOf("Oeufs : 2"), listOf("eclore")))
        packet(OpenHuntsMenuPayload(listOf("Pikachu 3/10"), listOf()))
        // Both menus must be drawn in the same frame, hunts above or beside breeds.
        text("Pikachu 3/10", "Oeufs : 2")
        // An action from the breed menu goes out as a HuntActionPayload with "breed" as its value.
        sends(HuntActionPayload("eclore", "breed"), click("eclore"))
    }

    @Test fun team() { // 22
        packet(OpenPlasmaTeamPayload("Plasma", listOf("Rang : Sbire"), listOf("quitter")))
        text("Rang : Sbire")
        sends(PlasmaTeamActionPayload("quitter", ""), click("quitter"))
    }

    @Test fun pokeBuilder() { // 29
        packet(PokeBuilderStatePayload(0, listOf(), listOf()))
        // A state payload with no builder open must not open a screen.
        text("screen none")
        packet(OpenPokeBuilderPayload(listOf("", "Évoli")))
        // The empty first slot gets no button, yet Évoli keeps index 1 in the selection payload.
        assertFalse(" \n" in text()) // no button for the empty slot
        sends(SelectPokemonPayload(1), click("Évoli"))
        packet(PokeBuilderStatePayload(1, listOf("Niveau 5"), listOf("evolve")))
        text("Niveau 5")
        sends(PokeBuilderActionPayload(1, "evolve"), click("evolve"))
        // Escape sends ClosePokeBuilderPayload as the first printed line.
        assertTrue("ClosePokeBuilderPayload" in run("key 256")[0])
    }

    @Test fun calendarAndClaim() { // 17
        val cards = listOf(OpenCalendarPayload.Card("apple", 2, "Pomme"), OpenCalendarPayload.Card("diamond", 1, "Diamant"))
        packet(OpenCalendarPayload(2, 2, false, cards))
        // Splitting on ✔ gives two parts, so the frame holds exactly one ✔.
        assertEquals(2, text("Pomme", "x2").split("✔").size) // day 1 only
        click("Diamant")
        // Claiming sends DailyClaimPayload and closes the calendar.
        assertTrue("DailyClaimPayload" in click("Réclamer")[0])
        text("screen none")
        // With the third argument true, clicking Diamant must leave CalendarScreen open.
        packet(OpenCalendarPayload(2, 2, true, cards))
        click("Diamant")
        text("CalendarScreen")
    }

    @Test fun dex() { // 18, 19, 20
        packet(OpenDexMainPayload(10, 151, listOf(OpenDexMainPayload.Category("kanto", "Kanto", 10, 151))))
        // The main dex screen must show the 10 of 151 total with a leading space.
        text(" 10/151")
        sends(DexActionPayload("category", "kanto"), click("Kanto"))

        packet(OpenDexCategoryPayload("kanto", "Kanto", listOf(OpenDexCategoryPayload.Entry("Bulbizarre", true))))
        text("Bulbizarre")
        sends(DexActionPayload("main", ""), click("Retour"))

        val m10 = OpenDexMilestonesPayload.Milestone("m10", 10, "Bonbon", false)
        packet(OpenDexMilestonesPayload(5, listOf(m10)))
        // At 5, a milestone needing 10 cannot be claimed; refreshed at 10, the same button sends
        // the claim for m10.
        sends(null, click("Réclamer"))
        refresh(OpenDexMilestonesPayload(10, listOf(m10)))
        sends(DexActionPayload("claim", "m10"), click("Réclamer"))
    }

    @Test fun battlePass() { // 21
        val tiers = listOf(OpenBattlePassPayload.Tier(2, "Pokéball", false))
        packet(OpenBattlePassPayload(1, 40, 100, tiers))
        text("Niveau 1 — 40/100")
        // At level 1, the level-2 tier's Réclamer does nothing; after a refresh at level 2, it
        // sends the tier level as the string "2".
        sends(null, click("Réclamer"))
        refresh(OpenBattlePassPayload(2, 0, 100, tiers))
        sends(BattlePassActionPayload("claim", "2"), click("Réclamer"))
    }

    @Test fun cosmetics() { // 23
        val c = OpenCosmeticsPayload.Cosmetic("cape", "Cape", false, false)
        // The flags decide each button: Cape (false, false) sends nothing, Chapeau (true, true) is
        // labelled with ✔ and unequips, and Pin (true, false kept from c by copy) equips.
        packet(OpenCosmeticsPayload(listOf(c, c.copy("hat", "Chapeau", true, true), c.copy("pin", "Pin", true))))
        sends(null, click("Cape"))
        sends(CosmeticActionPayload("unequip", "hat"), click("Chapeau ✔"))
        sends(CosmeticActionPayload("equip", "pin"), click("Pin"))
    }

    @Test fun shop() { // 24
        val offers = listOf(OpenShopPayload.Offer("o1", paper(), 250))
        packet(OpenShopPayload("Boutique", 1000, offers))
        text("Solde : 1000", "Paper", "250")
        sends(ShopActionPayload("buy", "o1"), click("Acheter"))
        // After buying at 250, the refreshed balance of 1000 - 250 must appear on the same screen.
        refresh(OpenShopPayload("Boutique", 750, offers))
        text("Solde : 750")
    }

    @Test fun gts() { // 25, 26
        val l = OpenGtsPayload.Listing("a", "Sacha", paper(), "Objet", 100, false)
        val listings = listOf(l, l.copy(id = "b", own = true))
        packet(OpenGtsPayload(listings, 12, 0, 5))
        // "Page 1 / 3": 12 listings at 5 a page give 3 pages, and page 0 is shown as 1, so "<"
        // must send nothing.
        text("Page 1 / 3", "Objet Sacha 100")
        sends(null, click("<"))
        sends(RequestGtsPagePayload(1), click(">"))
        sends(BuyGtsListingPayload("a"), click("Acheter"))
        // Only the listing copied with own = true offers Retirer, which sends a cancel for b.
        sends(CancelListingPayload("b"), click("Retirer"))
        refresh(OpenGtsPayload(listings, 12, 2, 5))
        // Refreshed on page 2, the last of three, ">" must send nothing.
        sends(null, click(">"))

        // 6 entries at 5 a page give 2 pages; page 1 reads "Page 2 / 2" and "<" requests page 0.
        packet(OpenBankPayload(listOf(OpenBankPayload.Entry("e1", paper(), "Objet")), 6, 1, 5))
        text("Page 2 / 2")
        sends(RequestBankPagePayload(0), click("<"))
        sends(WithdrawBankPayload("e1"), click("Récupérer"))
    }

    @Test fun warps() { // 30
        val w = OpenWarpsListPayload.Warp("spawn", "Spawn")
        packet(OpenWarpsListPayload(listOf(w)))
        // The refresh replaces the list in place, and the click sends the warp id "arene", not its
        // label.
        refresh(OpenWarpsListPayload(listOf(w.copy("arene", "Arène"))))
        sends(WarpActionPayload("teleport", "arene"), click("Arène"))
    }
}
