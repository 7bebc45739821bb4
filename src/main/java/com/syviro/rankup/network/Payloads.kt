/*
 * Gives the rankup module its own type ids for the generic menu and ranking messages. The two open
 * payloads wrap the guis payloads and encode exactly as they do, adding nothing. toSkiesPayload
 * hands back the wrapped payload for the guis screens. Those screens send guis click payloads by
 * default, so sending these rankup variants needs an onClick or onCategoryChange callback.
 */
package com.syviro.rankup.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129
import com.syviro.guis.network.OpenClientMenuPayload as Menu
import com.syviro.guis.network.OpenRankingPayload as Ranking

data class OpenClientMenuPayload(val menu: Menu) : class_8710 {
    /**
     * Reading is delegated to the guis constructor, so any change to that layout changes this one
     * too.
     */
    constructor(b: class_9129) : this(Menu(b))
    fun write(b: class_9129) { menu.write(b) }
    fun toSkiesPayload() = menu
    override fun method_56479() = TYPE
    companion object : Reg<OpenClientMenuPayload>("rankup/open_client_menu", OpenClientMenuPayload::write, ::OpenClientMenuPayload)
}

data class OpenRankingPayload(val ranking: Ranking) : class_8710 {
    constructor(b: class_9129) : this(Ranking(b))
    fun write(b: class_9129) { ranking.write(b) }
    fun toSkiesPayload() = ranking
    override fun method_56479() = TYPE
    companion object : Reg<OpenRankingPayload>("rankup/open_ranking", OpenRankingPayload::write, ::OpenRankingPayload)
}

data class MenuClickPayload(val menuId: String, val key: String, val buttonEnum: Int) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772(), b.method_10816())
    fun write(b: class_9129) { b.method_10814(menuId); b.method_10814(key); b.method_10804(buttonEnum) }
    override fun method_56479() = TYPE
    companion object : Reg<MenuClickPayload>("rankup/menu_click", MenuClickPayload::write, ::MenuClickPayload)
}

data class RankingCategoryClickPayload(val menuId: String, val category: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772())
    fun write(b: class_9129) { b.method_10814(menuId); b.method_10814(category) }
    override fun method_56479() = TYPE
    companion object : Reg<RankingCategoryClickPayload>("rankup/ranking_category_click", RankingCategoryClickPayload::write, ::RankingCategoryClickPayload)
}
