/*
 * Messages of the skin placement mode: the tests deliver SyncAspectsPayload and
 * EnterPlacementModePayload as server packets, and PlacePreviewPayload goes out from the client.
 * Each data class reads itself from a buffer in its secondary constructor and writes itself with
 * write. Its Reg companion registers both functions under the id string. A reader must take fields
 * in the order write puts them, so PlacePreviewPayload reads the position before the strings, and
 * the two must change together.
 */
package com.syviro.skin.network

import com.syviro.network.Reg
import com.syviro.network.readStrings
import com.syviro.network.writeStrings
import net.minecraft.class_2338
import net.minecraft.class_8710
import net.minecraft.class_9129

data class SyncAspectsPayload(val aspects: List<String>) : class_8710 {
    constructor(buf: class_9129) : this(buf.readStrings())
    fun write(buf: class_9129) = buf.writeStrings(aspects)
    override fun method_56479() = TYPE

    companion object : Reg<SyncAspectsPayload>("skin/sync_aspects", SyncAspectsPayload::write, ::SyncAspectsPayload)
}

data class EnterPlacementModePayload(val aspects: List<String>) : class_8710 {
    constructor(buf: class_9129) : this(buf.readStrings())
    fun write(buf: class_9129) = buf.writeStrings(aspects)
    override fun method_56479() = TYPE

    companion object : Reg<EnterPlacementModePayload>("skin/enter_placement_mode", EnterPlacementModePayload::write, ::EnterPlacementModePayload)
}

data class PlacePreviewPayload(val pos: class_2338, val aspects: List<String>) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_10811(), buf.readStrings())

    fun write(buf: class_9129) {
        buf.method_10807(pos)
        buf.writeStrings(aspects)
    }

    override fun method_56479() = TYPE

    companion object : Reg<PlacePreviewPayload>("skin/place_preview", PlacePreviewPayload::write, ::PlacePreviewPayload)
}
