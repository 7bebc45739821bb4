package com.syviro.daily.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class OpenCalendarPayload(val day: Int, val cycleLength: Int, val claimedToday: Boolean, val cards: List<Card>) : class_8710 {
    data class Card(val itemId: String, val count: Int, val displayName: String)
    constructor(buf: class_9129) : this(buf.method_10816(), buf.method_10816(), buf.readBoolean(),
        buf.method_34066 { Card(it.method_19772(), it.method_10816(), it.method_19772()) })
    fun write(buf: class_9129) {
        buf.method_10804(day); buf.method_10804(cycleLength); buf.writeBoolean(claimedToday)
        buf.method_34062(cards) { b, c -> b.method_10814(c.itemId); b.method_10804(c.count); b.method_10814(c.displayName) }
    }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenCalendarPayload>(class_2960.method_60655("pokeskies", "daily/open_calendar"))
        val STREAM_CODEC: class_9139<class_9129, OpenCalendarPayload> = class_9139.method_56438(OpenCalendarPayload::write, ::OpenCalendarPayload)
    }
}

class DailyClaimPayload : class_8710 {
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<DailyClaimPayload>(class_2960.method_60655("pokeskies", "daily/daily_claim"))
        val STREAM_CODEC: class_9139<class_9129, DailyClaimPayload> = class_9139.method_56431(DailyClaimPayload())
    }
}
