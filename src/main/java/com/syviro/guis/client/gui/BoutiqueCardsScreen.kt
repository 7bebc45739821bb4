/*
 * Shows the client menu as three columns of wide cards, each drawing its item with its text beside
 * it, using the grid logic of ClientMenuScreen.
 */
package com.syviro.guis.client.gui

import com.syviro.guis.network.MenuClickPayload
import com.syviro.guis.network.OpenClientMenuPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_332

@Environment(EnvType.CLIENT)
class BoutiqueCardsScreen(
    payload: OpenClientMenuPayload,
    onClick: (String, Int) -> Unit = { k, b -> ClientPlayNetworking.send(MenuClickPayload(payload.menuId, k, b)) },
) : ClientMenuScreen(payload, onClick) {
    override val cw = 130
    override val ch = 24
    override val cols = 3
    // Rounds up, so 7 items give (7+2)/3 = 3 rows.
    override val rows get() = (payload.items.size + 2) / 3
    // Entries are sorted by slot, then renumbered 0, 1, 2, so slots 4, 9 and 12 fill the first
    // three cards.
    override fun cells() = payload.items.sortedBy { it.slot }.mapIndexed { i, e -> e to i }
    override fun label(g: class_332, e: OpenClientMenuPayload.Entry, x: Int, y: Int) {
        g.method_25303(field_22793, e.stack.method_7964().getString(), x, y, -1)
    }
}
