package com.syviro.legendary.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class OpenLegendaryMenuPayload(val lines: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.method_34066 { it.method_19772() })
    fun write(b: class_9129) = b.method_34062(lines) { x, s -> x.method_10814(s) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenLegendaryMenuPayload>(class_2960.method_60655("pokeskies", "legendary/open_legendary_menu"))
        val STREAM_CODEC = class_9139.method_56438(OpenLegendaryMenuPayload::write, ::OpenLegendaryMenuPayload)
    }
}
