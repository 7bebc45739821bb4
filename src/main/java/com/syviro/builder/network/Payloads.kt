package com.syviro.builder.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

private fun id(p: String) = class_2960.method_60655("pokeskies", "builder/$p")
private fun class_9129.strs(): List<String> = method_34066 { it.method_19772() }
private fun class_9129.strs(l: List<String>) = method_34062(l) { b, s -> b.method_10814(s) }

/** "" is an empty party slot. */
data class OpenPokeBuilderPayload(val party: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.strs())
    fun write(b: class_9129) = b.strs(party)
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenPokeBuilderPayload>(id("open_poke_builder"))
        val STREAM_CODEC = class_9139.method_56438(OpenPokeBuilderPayload::write, ::OpenPokeBuilderPayload)
    }
}

data class PokeBuilderStatePayload(val slot: Int, val lines: List<String>, val actions: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.method_10816(), b.strs(), b.strs())
    fun write(b: class_9129) { b.method_10804(slot); b.strs(lines); b.strs(actions) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<PokeBuilderStatePayload>(id("poke_builder_state"))
        val STREAM_CODEC = class_9139.method_56438(PokeBuilderStatePayload::write, ::PokeBuilderStatePayload)
    }
}

data class SelectPokemonPayload(val slot: Int) : class_8710 {
    constructor(b: class_9129) : this(b.method_10816())
    fun write(b: class_9129) { b.method_10804(slot) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<SelectPokemonPayload>(id("select_pokemon"))
        val STREAM_CODEC = class_9139.method_56438(SelectPokemonPayload::write, ::SelectPokemonPayload)
    }
}

data class PokeBuilderActionPayload(val slot: Int, val action: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_10816(), b.method_19772())
    fun write(b: class_9129) { b.method_10804(slot); b.method_10814(action) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<PokeBuilderActionPayload>(id("poke_builder_action"))
        val STREAM_CODEC = class_9139.method_56438(PokeBuilderActionPayload::write, ::PokeBuilderActionPayload)
    }
}

class ClosePokeBuilderPayload : class_8710 {
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<ClosePokeBuilderPayload>(id("close_poke_builder"))
        val STREAM_CODEC: class_9139<class_9129, ClosePokeBuilderPayload> = class_9139.method_56431(ClosePokeBuilderPayload())
    }
}
