/*
 * Carries two reveal events to the client: a crate opening with its name, winning index and reward
 * stacks, and a species reveal with its shiny flag.
 */
package com.syviro.items.network

import com.syviro.network.Reg
import net.minecraft.class_1799
import net.minecraft.class_8710
import net.minecraft.class_9129

data class CrateOpenPayload(val crateName: String, val winIndex: Int, val rewards: List<class_1799>) : class_8710 {
    /**
     * winIndex is read before the reward list, and nothing here compares it with the list size.
     */
    constructor(b: class_9129) : this(b.method_19772(), b.method_10816(), b.method_34066 { class_1799.field_49268.decode(b) })
    fun write(b: class_9129) {
        b.method_10814(crateName); b.method_10804(winIndex)
        b.method_34062(rewards) { _, s -> class_1799.field_49268.encode(b, s) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<CrateOpenPayload>("items/crate_open", CrateOpenPayload::write, ::CrateOpenPayload)
}

data class PokemonRevealPayload(val species: String, val shiny: Boolean) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.readBoolean())
    fun write(b: class_9129) { b.method_10814(species); b.writeBoolean(shiny) }
    override fun method_56479() = TYPE
    companion object : Reg<PokemonRevealPayload>("items/pokemon_reveal", PokemonRevealPayload::write, ::PokemonRevealPayload)
}
