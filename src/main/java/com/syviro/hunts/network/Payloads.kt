package com.syviro.hunts.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

private fun id(p: String) = class_2960.method_60655("pokeskies", "hunts/$p")
private fun class_9129.strs(): List<String> = method_34066 { it.method_19772() }
private fun class_9129.strs(l: List<String>) = method_34062(l) { b, s -> b.method_10814(s) }

data class OpenHuntsMenuPayload(val lines: List<String>, val actions: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.strs(), b.strs())
    fun write(b: class_9129) { b.strs(lines); b.strs(actions) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenHuntsMenuPayload>(id("open_hunts_menu"))
        val STREAM_CODEC = class_9139.method_56438(OpenHuntsMenuPayload::write, ::OpenHuntsMenuPayload)
    }
}

data class OpenBreedMenuPayload(val lines: List<String>, val actions: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.strs(), b.strs())
    fun write(b: class_9129) { b.strs(lines); b.strs(actions) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenBreedMenuPayload>(id("open_breed_menu"))
        val STREAM_CODEC = class_9139.method_56438(OpenBreedMenuPayload::write, ::OpenBreedMenuPayload)
    }
}

data class HuntActionPayload(val action: String, val value: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772())
    fun write(b: class_9129) { b.method_10814(action); b.method_10814(value) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<HuntActionPayload>(id("hunt_action"))
        val STREAM_CODEC = class_9139.method_56438(HuntActionPayload::write, ::HuntActionPayload)
    }
}
