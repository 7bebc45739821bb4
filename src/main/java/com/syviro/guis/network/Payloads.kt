/*
 * Defines the generic menu messages. The server opens a grid menu or a ranking, and the client
 * answers with a cell click, a close or a category choice, each tagged with the menuId it came
 * with. Every buffer constructor reads its fields in the order its write emits them, and Reg
 * builds the type id and codec from that pair.
 */
package com.syviro.guis.network

import com.syviro.network.Reg
import com.syviro.network.readStrings
import com.syviro.network.writeStrings
import net.minecraft.class_1799
import net.minecraft.class_8710
import net.minecraft.class_9129

/**
 * renderStyle is written after the item list, so it can only be read once every entry has been
 * decoded.
 */
data class OpenClientMenuPayload(val menuId: String, val title: String, val rows: Int, val items: List<Entry>, val renderStyle: String) : class_8710 {
    /**
     * key names the entry in click messages. slot is the cell index in ClientMenuScreen, but
     * BoutiqueCardsScreen uses it only for ordering.
     */
    data class Entry(val key: String, val slot: Int, val stack: class_1799)
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772(), b.method_10816(),
        b.method_34066 { Entry(b.method_19772(), b.method_10816(), class_1799.field_49268.decode(b)) }, b.method_19772())
    fun write(b: class_9129) {
        b.method_10814(menuId); b.method_10814(title); b.method_10804(rows)
        b.method_34062(items) { _, e -> b.method_10814(e.key); b.method_10804(e.slot); class_1799.field_49268.encode(b, e.stack) }
        b.method_10814(renderStyle)
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenClientMenuPayload>("guis/open_client_menu", OpenClientMenuPayload::write, ::OpenClientMenuPayload)
}

/**
 * buttonEnum is the mouse button number that the screen's click handler received.
 */
data class MenuClickPayload(val menuId: String, val key: String, val buttonEnum: Int) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772(), b.method_10816())
    fun write(b: class_9129) { b.method_10814(menuId); b.method_10814(key); b.method_10804(buttonEnum) }
    override fun method_56479() = TYPE
    companion object : Reg<MenuClickPayload>("guis/menu_click", MenuClickPayload::write, ::MenuClickPayload)
}

data class CloseMenuPayload(val menuId: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772())
    fun write(b: class_9129) { b.method_10814(menuId) }
    override fun method_56479() = TYPE
    companion object : Reg<CloseMenuPayload>("guis/close_menu", CloseMenuPayload::write, ::CloseMenuPayload)
}

data class OpenRankingPayload(val menuId: String, val title: String, val categories: List<String>, val category: String, val entries: List<Entry>) : class_8710 {
    /**
     * value travels as text, so any number formatting happens on the sending side.
     */
    data class Entry(val name: String, val value: String)
    /**
     * categories use the shared string-list reader, and the selected category follows the list.
     */
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772(), b.readStrings(),
        b.method_19772(), b.method_34066 { Entry(b.method_19772(), b.method_19772()) })
    fun write(b: class_9129) {
        b.method_10814(menuId); b.method_10814(title)
        b.writeStrings(categories)
        b.method_10814(category)
        b.method_34062(entries) { _, e -> b.method_10814(e.name); b.method_10814(e.value) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenRankingPayload>("guis/open_ranking", OpenRankingPayload::write, ::OpenRankingPayload)
}

data class RankingCategoryClickPayload(val menuId: String, val category: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772())
    fun write(b: class_9129) { b.method_10814(menuId); b.method_10814(category) }
    override fun method_56479() = TYPE
    companion object : Reg<RankingCategoryClickPayload>("guis/ranking_category_click", RankingCategoryClickPayload::write, ::RankingCategoryClickPayload)
}
