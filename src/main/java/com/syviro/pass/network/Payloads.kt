/*
 * Carries battle pass state to the client (level, xp, xp needed and the tier list) and generic
 * action and value pairs back.
 */
package com.syviro.pass.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129

/**
 * xp and xpToNext are only displayed as a fraction; nothing here checks them against each other.
 */
data class OpenBattlePassPayload(val level: Int, val xp: Int, val xpToNext: Int, val tiers: List<Tier>) : class_8710 {
    data class Tier(val level: Int, val reward: String, val claimed: Boolean)
    constructor(buf: class_9129) : this(buf.method_10816(), buf.method_10816(), buf.method_10816(),
        buf.method_34066 { Tier(it.method_10816(), it.method_19772(), it.readBoolean()) })
    fun write(buf: class_9129) {
        buf.method_10804(level); buf.method_10804(xp); buf.method_10804(xpToNext)
        buf.method_34062(tiers) { b, t -> b.method_10804(t.level); b.method_10814(t.reward); b.writeBoolean(t.claimed) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenBattlePassPayload>("pass/open_battle_pass", OpenBattlePassPayload::write, ::OpenBattlePassPayload)
}

/**
 * BattlePassScreen sends action "claim" with the tier level as text.
 */
data class BattlePassActionPayload(val action: String, val value: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772(), buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(action); buf.method_10814(value) }
    override fun method_56479() = TYPE
    companion object : Reg<BattlePassActionPayload>("pass/battle_pass_action", BattlePassActionPayload::write, ::BattlePassActionPayload)
}
