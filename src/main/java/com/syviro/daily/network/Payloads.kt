/*
 * Daily reward payloads. The server sends the current day, the cycle length, whether today has
 * been claimed, and one card per day. The client answers with a claim request that has no fields.
 */
package com.syviro.daily.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenCalendarPayload(val day: Int, val cycleLength: Int, val claimedToday: Boolean, val cards: List<Card>) : class_8710 {
    data class Card(val itemId: String, val count: Int, val displayName: String)
    /**
     * Reads day, cycle length and the claimed flag, then cards as item id, count, name. This must
     * match write's order.
     */
    constructor(buf: class_9129) : this(buf.method_10816(), buf.method_10816(), buf.readBoolean(),
        buf.method_34066 { Card(it.method_19772(), it.method_10816(), it.method_19772()) })
    fun write(buf: class_9129) {
        buf.method_10804(day); buf.method_10804(cycleLength); buf.writeBoolean(claimedToday)
        buf.method_34062(cards) { b, c -> b.method_10814(c.itemId); b.method_10804(c.count); b.method_10814(c.displayName) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenCalendarPayload>("daily/open_calendar", OpenCalendarPayload::write, ::OpenCalendarPayload)
}

/**
 * Has no fields. Its Reg writer writes nothing and its reader ignores the buffer, so only its id
 * is sent.
 */
class DailyClaimPayload : class_8710 {
    override fun method_56479() = TYPE
    companion object : Reg<DailyClaimPayload>("daily/daily_claim", { _, _ -> }, { DailyClaimPayload() })
}
