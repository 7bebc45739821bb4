/*
 * Draws a server menu as a centered grid of cells and puts each entry's stack in its cell. Clicks
 * and closing are reported through onClick and onClose, which by default send MenuClickPayload and
 * CloseMenuPayload for payload.menuId. Drawing and hit testing both place cells through x and y,
 * so subclasses that change cell size, grid shape or cell assignment stay consistent.
 */
package com.syviro.guis.client.gui

import com.syviro.guis.network.CloseMenuPayload
import com.syviro.guis.network.MenuClickPayload
import com.syviro.guis.network.OpenClientMenuPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
open class ClientMenuScreen(
    val payload: OpenClientMenuPayload,
    val onClick: (String, Int) -> Unit = { k, b -> ClientPlayNetworking.send(MenuClickPayload(payload.menuId, k, b)) },
    val onClose: () -> Unit = { ClientPlayNetworking.send(CloseMenuPayload(payload.menuId)) },
) : class_437(class_2561.method_43470(payload.title)) {
    // Cell size, columns, rows and each entry's cell index; cards override them.
    open val cw = 18
    open val ch = 18
    open val cols = 9
    open val rows get() = payload.rows
    open fun cells() = payload.items.map { it to it.slot }
    open fun label(g: class_332, e: OpenClientMenuPayload.Entry, x: Int, y: Int) {}
    // Grid left edge plus column offset: at width 320 with 9 columns of 18 the grid starts at 79,
    // so index 10 lands at 79 + 18 = 97.
    private fun x(i: Int) = (field_22789 - cols * cw) / 2 + i % cols * cw
    private fun y(i: Int) = (field_22790 - rows * ch) / 2 + i / cols * ch

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_25300(field_22793, payload.title, field_22789 / 2, y(0) - 12, -1)
        for (i in 0 until rows * cols) g.method_25294(x(i), y(i), x(i) + cw - 1, y(i) + ch - 1, 0xFF373737.toInt())
        for ((e, i) in cells()) {
            // ch/2 - 8 insets the 16-pixel item on both axes, which is 1 pixel in an 18-pixel cell
            // and 4 in a 24-pixel card.
            val x = x(i) + ch / 2 - 8; val y = y(i) + ch / 2 - 8
            g.method_51427(e.stack, x, y)
            g.method_51431(field_22793, e.stack, x, y)
            label(g, e, x + 20, y + 4)
        }
    }

    override fun method_25402(mx: Double, my: Double, button: Int): Boolean {
        // The first cell whose full cw by ch rectangle contains the point wins, and a miss goes to
        // the superclass.
        val e = cells().firstOrNull { (_, i) -> mx >= x(i) && mx < x(i) + cw && my >= y(i) && my < y(i) + ch }
            ?: return super.method_25402(mx, my, button)
        onClick(e.first.key, button)
        return true
    }

    override fun method_25419() {
        onClose()
        super.method_25419()
    }
}
