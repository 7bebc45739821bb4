/*
 * Pokédex payloads. Three server-to-client views (main with category totals, a category's species,
 * milestones with claim state) and one client-to-server action. Each constructor reads nested list
 * items field by field in the same order the matching write lambda puts them.
 */
package com.syviro.dex.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenDexMainPayload(val caught: Int, val total: Int, val categories: List<Category>) : class_8710 {
    data class Category(val id: String, val name: String, val caught: Int, val total: Int)
    /**
     * Reads caught and total first, then categories as id, name, caught, total.
     */
    constructor(buf: class_9129) : this(buf.method_10816(), buf.method_10816(),
        buf.method_34066 { Category(it.method_19772(), it.method_19772(), it.method_10816(), it.method_10816()) })
    fun write(buf: class_9129) {
        buf.method_10804(caught); buf.method_10804(total)
        buf.method_34062(categories) { b, c -> b.method_10814(c.id); b.method_10814(c.name); b.method_10804(c.caught); b.method_10804(c.total) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenDexMainPayload>("dex/open_dex_main", OpenDexMainPayload::write, ::OpenDexMainPayload)
}

data class OpenDexCategoryPayload(val id: String, val name: String, val entries: List<Entry>) : class_8710 {
    data class Entry(val species: String, val caught: Boolean)
    /**
     * Reads id and name, then entries as species and caught flag.
     */
    constructor(buf: class_9129) : this(buf.method_19772(), buf.method_19772(),
        buf.method_34066 { Entry(it.method_19772(), it.readBoolean()) })
    fun write(buf: class_9129) {
        buf.method_10814(id); buf.method_10814(name)
        buf.method_34062(entries) { b, e -> b.method_10814(e.species); b.writeBoolean(e.caught) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenDexCategoryPayload>("dex/open_dex_category", OpenDexCategoryPayload::write, ::OpenDexCategoryPayload)
}

data class OpenDexMilestonesPayload(val caught: Int, val milestones: List<Milestone>) : class_8710 {
    data class Milestone(val id: String, val required: Int, val reward: String, val claimed: Boolean)
    /**
     * Reads caught, then milestones as id, required, reward, claimed. Swapping required and reward
     * would break the read, because one is an integer and the other a string.
     */
    constructor(buf: class_9129) : this(buf.method_10816(),
        buf.method_34066 { Milestone(it.method_19772(), it.method_10816(), it.method_19772(), it.readBoolean()) })
    fun write(buf: class_9129) {
        buf.method_10804(caught)
        buf.method_34062(milestones) { b, m -> b.method_10814(m.id); b.method_10804(m.required); b.method_10814(m.reward); b.writeBoolean(m.claimed) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenDexMilestonesPayload>("dex/open_dex_milestones", OpenDexMilestonesPayload::write, ::OpenDexMilestonesPayload)
}

/**
 * The screens send "category", "milestones", "main" and "claim" as actions. The value is a
 * category id, a milestone id or empty.
 */
data class DexActionPayload(val action: String, val value: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772(), buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(action); buf.method_10814(value) }
    override fun method_56479() = TYPE
    companion object : Reg<DexActionPayload>("dex/dex_action", DexActionPayload::write, ::DexActionPayload)
}
