/*
 * Carries two HUD messages: an announcement of a legendary with its shiny tier, player, server and
 * biome, and a list of per-server timers.
 */
package com.syviro.legendary.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129

data class LegendaryAnnouncePayload(
    val displayName: String, val shinyTier: Int, val playerName: String,
    val serverId: String, val biomeId: String, val isRemote: Boolean,
) : class_8710 {
    /**
     * shinyTier is the only int, and isRemote comes last.
     */
    constructor(b: class_9129) : this(b.method_19772(), b.method_10816(), b.method_19772(), b.method_19772(), b.method_19772(), b.readBoolean())

    fun write(b: class_9129) {
        b.method_10814(displayName); b.method_10804(shinyTier); b.method_10814(playerName)
        b.method_10814(serverId); b.method_10814(biomeId); b.writeBoolean(isRemote)
    }

    override fun method_56479() = TYPE

    companion object : Reg<LegendaryAnnouncePayload>("legendary/legendary_announce", LegendaryAnnouncePayload::write, ::LegendaryAnnouncePayload)
}

data class LegendaryTimersPayload(val timers: List<Timer>) : class_8710 {
    /**
     * Both times are epoch milliseconds sent as full 8-byte longs.
     */
    data class Timer(val serverDisplay: String, val isLocal: Boolean, val nextAttemptEpochMs: Long, val updatedAtEpochMs: Long)

    /**
     * Fields are read through the list lambda's own buffer, in the same order write emits them.
     */
    constructor(b: class_9129) : this(b.method_34066 { Timer(it.method_19772(), it.readBoolean(), it.readLong(), it.readLong()) })

    fun write(b: class_9129) = b.method_34062(timers) { o, t ->
        o.method_10814(t.serverDisplay); o.writeBoolean(t.isLocal); o.writeLong(t.nextAttemptEpochMs); o.writeLong(t.updatedAtEpochMs)
    }

    override fun method_56479() = TYPE

    companion object : Reg<LegendaryTimersPayload>("legendary/legendary_timers", LegendaryTimersPayload::write, ::LegendaryTimersPayload)
}
