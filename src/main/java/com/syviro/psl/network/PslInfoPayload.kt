/*
 * Carries a title and a list of info lines for the info screen, title first, then the lines
 * through the shared string-list helpers.
 */
package com.syviro.psl.network

import com.syviro.network.Reg
import com.syviro.network.readStrings
import com.syviro.network.writeStrings
import net.minecraft.class_8710
import net.minecraft.class_9129

data class PslInfoPayload(val title: String, val lines: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.readStrings())
    fun write(b: class_9129) { b.method_10814(title); b.writeStrings(lines) }
    override fun method_56479() = TYPE
    companion object : Reg<PslInfoPayload>("psl/psl_info", PslInfoPayload::write, ::PslInfoPayload)
}
