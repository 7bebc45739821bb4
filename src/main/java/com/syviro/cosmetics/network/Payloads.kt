/*
 * Cosmetics payloads. The server sends the full list, with ownership and equipped state for each
 * cosmetic. The client answers with an action string and a value. Each class reads its fields in
 * the same order its write puts them.
 */
package com.syviro.cosmetics.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenCosmeticsPayload(val cosmetics: List<Cosmetic>) : class_8710 {
    data class Cosmetic(val id: String, val name: String, val owned: Boolean, val equipped: Boolean)
    /**
     * Each entry is read as id, name, owned, equipped. This must match the lambda in write, or the
     * fields shift.
     */
    constructor(buf: class_9129) : this(buf.method_34066 { Cosmetic(it.method_19772(), it.method_19772(), it.readBoolean(), it.readBoolean()) })
    fun write(buf: class_9129) {
        buf.method_34062(cosmetics) { b, c -> b.method_10814(c.id); b.method_10814(c.name); b.writeBoolean(c.owned); b.writeBoolean(c.equipped) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenCosmeticsPayload>("cosmetics/open_cosmetics", OpenCosmeticsPayload::write, ::OpenCosmeticsPayload)
}

/**
 * The selector screen sends "equip" or "unequip" as the action, with the cosmetic id as the value.
 */
data class CosmeticActionPayload(val action: String, val value: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772(), buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(action); buf.method_10814(value) }
    override fun method_56479() = TYPE
    companion object : Reg<CosmeticActionPayload>("cosmetics/cosmetic_action", CosmeticActionPayload::write, ::CosmeticActionPayload)
}
