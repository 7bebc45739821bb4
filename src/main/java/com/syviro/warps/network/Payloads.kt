/*
 * OpenWarpsListPayload carries a list of id and name pairs, and WarpActionPayload carries an
 * action and a value. The list goes out through method_34062 with a writer that puts each warp's
 * id and then its name. It comes back through method_34066 with a reader in the same order, so
 * changing only one side would swap ids and names.
 */
package com.syviro.warps.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenWarpsListPayload(val warps: List<Warp>) : class_8710 {
    data class Warp(val id: String, val name: String)
    constructor(b: class_9129) : this(b.method_34066 { Warp(it.method_19772(), it.method_19772()) })
    fun write(b: class_9129) = b.method_34062(warps) { x, w -> x.method_10814(w.id); x.method_10814(w.name) }
    override fun method_56479() = TYPE
    companion object : Reg<OpenWarpsListPayload>("warps/open_warps_list", OpenWarpsListPayload::write, ::OpenWarpsListPayload)
}

data class WarpActionPayload(val action: String, val value: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772())
    fun write(b: class_9129) { b.method_10814(action); b.method_10814(value) }
    override fun method_56479() = TYPE
    companion object : Reg<WarpActionPayload>("warps/warp_action", WarpActionPayload::write, ::WarpActionPayload)
}
