/*
 * Shows hunts and breeding side by side as two action columns. Each column is filled from its own
 * payload and tagged "hunt" or "breed" in the action it sends.
 */
package com.syviro.hunts.client.gui

import com.syviro.client.gui.ActionListScreen
import com.syviro.client.gui.ActionListScreen.Col
import com.syviro.hunts.network.HuntActionPayload
import com.syviro.hunts.network.OpenBreedMenuPayload
import com.syviro.hunts.network.OpenHuntsMenuPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

private fun col(head: String, lines: List<String>?, actions: List<String>?, value: String) =
    Col(head, lines ?: listOf("—"), actions.orEmpty()) { HuntActionPayload(actions!![it], value) }

private fun cols(h: OpenHuntsMenuPayload?, b: OpenBreedMenuPayload?) =
    arrayOf(col("Chasses", h?.lines, h?.actions, "hunt"), col("Élevage", b?.lines, b?.actions, "breed"))

@Environment(EnvType.CLIENT)
class HuntsMenuScreen(
    private var payload: OpenHuntsMenuPayload? = null,
    private var breedPayload: OpenBreedMenuPayload? = null,
) : ActionListScreen("Chasses et élevage", *cols(payload, breedPayload)) {
    // Each update keeps the latest payload of the other kind, so the two can arrive in either
    // order.
    fun updateHunts(p: OpenHuntsMenuPayload) { payload = p; show(*cols(p, breedPayload)) }

    fun updateBreeds(p: OpenBreedMenuPayload) { breedPayload = p; show(*cols(payload, p)) }
}
