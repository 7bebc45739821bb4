/*
 * Client screen for the builder. The first column has one button per filled party slot, and
 * choosing one sends that slot's party index to the server. When a state payload arrives,
 * applyState adds a second column with that slot's lines and action buttons. Closing the screen
 * tells the server.
 */
package com.syviro.builder.client.gui

import com.syviro.builder.network.ClosePokeBuilderPayload
import com.syviro.builder.network.OpenPokeBuilderPayload
import com.syviro.builder.network.PokeBuilderActionPayload
import com.syviro.builder.network.PokeBuilderStatePayload
import com.syviro.builder.network.SelectPokemonPayload
import com.syviro.client.gui.ActionListScreen
import com.syviro.client.gui.ActionListScreen.Col
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

// One button a filled party slot.
private fun party(p: OpenPokeBuilderPayload): Col {
    // Keeps the original party indices, not the button positions. For party ["A", "", "B"], slots
    // is [0, 2], so button 1 sends slot 2.
    val slots = p.party.indices.filter { p.party[it] != "" }
    return Col("Équipe", listOf(), slots.map { p.party[it] }) { SelectPokemonPayload(slots[it]) }
}

@Environment(EnvType.CLIENT)
class PokeBuilderScreen(private val payload: OpenPokeBuilderPayload) : ActionListScreen("PokeBuilder", party(payload)) {
    /**
     * Rebuilds both columns. The second column takes its heading from the slot's name, or "" if
     * the slot is outside the party list, and each button sends the slot with the clicked action's
     * text.
     */
    fun applyState(s: PokeBuilderStatePayload) =
        show(party(payload), Col(payload.party.getOrElse(s.slot) { "" }, s.lines, s.actions) { PokeBuilderActionPayload(s.slot, s.actions[it]) })

    /**
     * The close payload goes out before the superclass runs its own close step.
     */
    override fun method_25419() {
        ClientPlayNetworking.send(ClosePokeBuilderPayload())
        super.method_25419()
    }
}
