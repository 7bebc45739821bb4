/*
 * Carries the legendary menu lines as one string list, read and written by the shared helpers in
 * Reg.kt.
 */
package com.syviro.legendary.network

import com.syviro.network.Reg
import com.syviro.network.readStrings
import com.syviro.network.writeStrings
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenLegendaryMenuPayload(val lines: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.readStrings())
    fun write(b: class_9129) = b.writeStrings(lines)
    override fun method_56479() = TYPE
    companion object : Reg<OpenLegendaryMenuPayload>("legendary/open_legendary_menu", OpenLegendaryMenuPayload::write, ::OpenLegendaryMenuPayload)
}
