package com.syviro.skin.network

import net.minecraft.class_2338
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

private fun <T : class_8710> id(n: String) = class_8710.class_9154<T>(class_2960.method_60655("pokeskies", "skin/$n"))
private fun read(buf: class_9129) = buf.method_34066 { it.method_19772() }
private fun write(buf: class_9129, a: List<String>) = buf.method_34062(a) { b, s -> b.method_10814(s) }

data class SyncAspectsPayload(val aspects: List<String>) : class_8710 {
    constructor(buf: class_9129) : this(read(buf))
    fun write(buf: class_9129) = write(buf, aspects)
    override fun method_56479() = TYPE

    companion object {
        val TYPE = id<SyncAspectsPayload>("sync_aspects")
        val STREAM_CODEC = class_9139.method_56438(SyncAspectsPayload::write, ::SyncAspectsPayload)
    }
}

data class EnterPlacementModePayload(val aspects: List<String>) : class_8710 {
    constructor(buf: class_9129) : this(read(buf))
    fun write(buf: class_9129) = write(buf, aspects)
    override fun method_56479() = TYPE

    companion object {
        val TYPE = id<EnterPlacementModePayload>("enter_placement_mode")
        val STREAM_CODEC = class_9139.method_56438(EnterPlacementModePayload::write, ::EnterPlacementModePayload)
    }
}

data class PlacePreviewPayload(val pos: class_2338, val aspects: List<String>) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_10811(), read(buf))

    fun write(buf: class_9129) {
        buf.method_10807(pos)
        write(buf, aspects)
    }

    override fun method_56479() = TYPE

    companion object {
        val TYPE = id<PlacePreviewPayload>("place_preview")
        val STREAM_CODEC = class_9139.method_56438(PlacePreviewPayload::write, ::PlacePreviewPayload)
    }
}
