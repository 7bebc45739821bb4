/*
 * Builder payloads. The server opens the screen with the party names and later answers with a
 * slot's lines and actions. The client sends slot choices, actions and a close notice. String
 * lists go through readStrings and writeStrings, and each class reads its fields in the order its
 * write puts them.
 */
package com.syviro.builder.network

import com.syviro.network.Reg
import com.syviro.network.readStrings
import com.syviro.network.writeStrings
import net.minecraft.class_8710
import net.minecraft.class_9129

/** "" is an empty party slot. */
data class OpenPokeBuilderPayload(val party: List<String>) : class_8710 {
    /**
     * The list keeps its length and positions, so an empty slot still takes its index.
     */
    constructor(b: class_9129) : this(b.readStrings())
    fun write(b: class_9129) = b.writeStrings(party)
    override fun method_56479() = TYPE
    companion object : Reg<OpenPokeBuilderPayload>("builder/open_poke_builder", OpenPokeBuilderPayload::write, ::OpenPokeBuilderPayload)
}

data class PokeBuilderStatePayload(val slot: Int, val lines: List<String>, val actions: List<String>) : class_8710 {
    /**
     * Reads the slot, then lines, then actions. This matches write, and swapping the two lists
     * would give the screen actions as text lines.
     */
    constructor(b: class_9129) : this(b.method_10816(), b.readStrings(), b.readStrings())
    fun write(b: class_9129) { b.method_10804(slot); b.writeStrings(lines); b.writeStrings(actions) }
    override fun method_56479() = TYPE
    companion object : Reg<PokeBuilderStatePayload>("builder/poke_builder_state", PokeBuilderStatePayload::write, ::PokeBuilderStatePayload)
}

/**
 * The slot is an index into the party list sent in OpenPokeBuilderPayload.
 */
data class SelectPokemonPayload(val slot: Int) : class_8710 {
    constructor(b: class_9129) : this(b.method_10816())
    fun write(b: class_9129) { b.method_10804(slot) }
    override fun method_56479() = TYPE
    companion object : Reg<SelectPokemonPayload>("builder/select_pokemon", SelectPokemonPayload::write, ::SelectPokemonPayload)
}

/**
 * Carries the slot together with the action's display text, exactly as it appeared on the button.
 */
data class PokeBuilderActionPayload(val slot: Int, val action: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_10816(), b.method_19772())
    fun write(b: class_9129) { b.method_10804(slot); b.method_10814(action) }
    override fun method_56479() = TYPE
    companion object : Reg<PokeBuilderActionPayload>("builder/poke_builder_action", PokeBuilderActionPayload::write, ::PokeBuilderActionPayload)
}

/**
 * Has no fields. Its Reg writer writes nothing and its reader ignores the buffer, so only its id
 * reaches the other side.
 */
class ClosePokeBuilderPayload : class_8710 {
    override fun method_56479() = TYPE
    companion object : Reg<ClosePokeBuilderPayload>("builder/close_poke_builder", { _, _ -> }, { ClosePokeBuilderPayload() })
}
