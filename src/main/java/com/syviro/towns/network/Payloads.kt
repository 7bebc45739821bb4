package com.syviro.towns.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

private fun id(p: String) = class_2960.method_60655("pokeskies", "towns/$p")
private fun class_9129.strs(): List<String> = method_34066 { it.method_19772() }
private fun class_9129.strs(l: List<String>) = method_34062(l) { b, s -> b.method_10814(s) }

data class OpenTownPayload(val name: String, val lines: List<String>, val actions: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.strs(), b.strs())
    fun write(b: class_9129) { b.method_10814(name); b.strs(lines); b.strs(actions) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenTownPayload>(id("open_town"))
        val STREAM_CODEC = class_9139.method_56438(OpenTownPayload::write, ::OpenTownPayload)
    }
}

class OpenCreateTownPayload : class_8710 {
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenCreateTownPayload>(id("open_create_town"))
        val STREAM_CODEC: class_9139<class_9129, OpenCreateTownPayload> = class_9139.method_56431(OpenCreateTownPayload())
    }
}

data class TownActionPayload(val action: String, val value: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772())
    fun write(b: class_9129) { b.method_10814(action); b.method_10814(value) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<TownActionPayload>(id("town_action"))
        val STREAM_CODEC = class_9139.method_56438(TownActionPayload::write, ::TownActionPayload)
    }
}
