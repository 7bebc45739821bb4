package com.syviro.guis

import com.syviro.Game
import com.syviro.guis.network.OpenClientMenuPayload
import com.syviro.guis.network.OpenRankingPayload
import com.syviro.kits.network.OpenClientKitMenuPayload
import net.minecraft.class_1799
import net.minecraft.class_1802
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MenusTest {
    val paper = class_1799(class_1802.field_8407, 2)
    fun menu(style: String) = OpenClientMenuPayload("m", "Menu", 2, listOf(OpenClientMenuPayload.Entry("k", 4, paper)), style)
    val ranking = OpenRankingPayload("r", "Top", listOf("Niveau", "Argent"), "Niveau", listOf(OpenRankingPayload.Entry("Ash", "12")))
    fun clickItem(button: Int = 0, dx: Int = 0) =
        Game.frame().first { it.startsWith("item") }.split(" ").let { Game.run("click ${it[1].toInt() + dx} ${it[2]} $button") }
    fun sent(id: String, p: String) = listOf("sent pokeskies:$id $p")

    @Test
    fun genericMenu() {
        Game.reset()
        Game.packet(menu("list"))
        assertEquals(sent("guis/menu_click", "MenuClickPayload(menuId=m, key=k, buttonEnum=1)"), clickItem(1))
        assertEquals(listOf<String>(), clickItem(dx = 18))
        assertEquals(sent("guis/close_menu", "CloseMenuPayload(menuId=m)"), Game.run("key 256"))
        Game.packet(menu("Cards"))
        assertEquals(sent("guis/menu_click", "MenuClickPayload(menuId=m, key=k, buttonEnum=0)"), Game.click("Paper"))
    }

    @Test
    fun kitMenu() {
        Game.reset()
        Game.packet(OpenClientKitMenuPayload("kits", "Kits", 1, listOf(OpenClientKitMenuPayload.Entry("starter", 0, paper)), "list"))
        assertEquals(sent("kits/kit_menu_click", "KitMenuClickPayload(menuId=kits, key=starter, buttonEnum=0)"), clickItem())
        assertEquals(sent("kits/close_kit_menu", "CloseKitMenuPayload(menuId=kits)"), Game.run("key 256"))
    }

    @Test
    fun ranking() {
        Game.reset()
        Game.packet(ranking)
        assertEquals(listOf<String>(), Game.click("Niveau"))
        assertEquals(sent("guis/ranking_category_click", "RankingCategoryClickPayload(menuId=r, category=Argent)"), Game.click("Argent"))
        Game.packet(ranking.copy(entries = listOf(OpenRankingPayload.Entry("Misty", "900"))))
        assertTrue("#1 Misty — 900" in Game.frame().joinToString())
    }

    @Test
    fun rankupAndArena() {
        Game.reset()
        Game.packet(com.syviro.rankup.network.OpenClientMenuPayload(menu("list")))
        assertEquals(sent("rankup/menu_click", "MenuClickPayload(menuId=m, key=k, buttonEnum=0)"), clickItem())
        Game.packet(com.syviro.rankup.network.OpenRankingPayload(ranking))
        assertEquals(sent("rankup/ranking_category_click", "RankingCategoryClickPayload(menuId=r, category=Argent)"), Game.click("Argent"))
        Game.packet(com.syviro.arena.network.OpenClientMenuPayload(menu("cards")))
        assertEquals(sent("arena/menu_click", "MenuClickPayload(menuId=m, key=k, buttonEnum=0)"), clickItem())
    }
}
