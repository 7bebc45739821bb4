package com.syviro.cosmetics.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class OpenCosmeticsPayload(val cosmetics: List<Cosmetic>) : class_8710 {
    data class Cosmetic(val id: String, val name: String, val owned: Boolean, val equipped: Boolean)
    constructor(buf: class_9129) : this(buf.method_34066 { Cosmetic(it.method_19772(), it.method_19772(), it.readBoolean(), it.readBoolean()) })
    fun write(buf: class_9129) {
        buf.method_34062(cosmetics) { b, c -> b.method_10814(c.id); b.method_10814(c.name); b.writeBoolean(c.owned); b.writeBoolean(c.equipped) }
    }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenCosmeticsPayload>(class_2960.method_60655("pokeskies", "cosmetics/open_cosmetics"))
        val STREAM_CODEC: class_9139<class_9129, OpenCosmeticsPayload> = class_9139.method_56438(OpenCosmeticsPayload::write, ::OpenCosmeticsPayload)
    }
}

data class CosmeticActionPayload(val action: String, val value: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772(), buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(action); buf.method_10814(value) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<CosmeticActionPayload>(class_2960.method_60655("pokeskies", "cosmetics/cosmetic_action"))
        val STREAM_CODEC: class_9139<class_9129, CosmeticActionPayload> = class_9139.method_56438(CosmeticActionPayload::write, ::CosmeticActionPayload)
    }
}
