/*
 * Editor screen for the positions and visibility of two legendary HUD elements. Each preview is
 * drawn where the HUD itself would draw it, with a border. Left-drag moves a preview and
 * right-click toggles whether it is shown. Changes go to HudPositions as they happen and are
 * written to disk when the screen is removed.
 */
package com.syviro.client.hud

import com.syviro.legendary.client.LegendaryAnnounceHud
import com.syviro.legendary.client.LegendaryTimersHud
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class HudEditScreen : class_437(class_2561.method_43470("Éditer le HUD")) {
    /**
     * The order matters: index 0 is the announce HUD and index 1 the timers HUD in every branch
     * below.
     */
    private val ids = listOf(LegendaryAnnounceHud.ID, LegendaryTimersHud.ID)
    /**
     * Index of the preview being dragged, or -1 when none is.
     */
    private var drag = -1
    private var offX = 0
    private var offY = 0

    // x, y, w, h of preview i, where its HUD draws
    private fun box(i: Int): IntArray {
        val sw = field_22789
        val sh = field_22790
        val (w, h) = if (i == 0) LegendaryAnnounceHud.previewSize() else LegendaryTimersHud.previewSize()
        val (dx, dy) = if (i == 0) LegendaryAnnounceHud.defaultPos(sw) else LegendaryTimersHud.defaultPos(sw, sh, w, h)
        // Uses the same resolve as the HUD, so the saved position is clamped here too and the
        // preview matches the in-game placement.
        val (x, y) = HudPositions.resolve(ids[i], w, h, sw, sh, dx, dy)
        return intArrayOf(x, y, w, h)
    }

    override fun method_25394(ctx: class_332, mx: Int, my: Int, delta: Float) {
        for (i in ids.indices) {
            val (x, y, w, h) = box(i)
            if (i == 0) LegendaryAnnounceHud.renderPreview(ctx, x, y) else LegendaryTimersHud.renderPreview(ctx, x, y)
            // The border is drawn with -1 when the element is visible and with another colour when
            // it is hidden.
            ctx.method_49601(x - 1, y - 1, w + 2, h + 2, if (HudPositions.isVisible(ids[i])) -1 else -0xaaab)
        }
        ctx.method_25300(field_22793, "Glisser : déplacer · clic droit : masquer", field_22789 / 2, field_22790 - 14, -1)
        super.method_25394(ctx, mx, my, delta)
    }

    override fun method_25402(mx: Double, my: Double, button: Int): Boolean {
        // lastOrNull picks the preview drawn last, which sits on top where two previews overlap.
        val i = ids.indices.lastOrNull { val (x, y, w, h) = box(it); mx >= x && mx < x + w && my >= y && my < y + h }
            ?: return super.method_25402(mx, my, button)
        if (button == 1) HudPositions.setVisible(ids[i], !HudPositions.isVisible(ids[i]))
        // Stores where inside the box it was grabbed, so the box does not jump to the cursor while
        // dragging.
        if (button == 0) box(i).let { drag = i; offX = mx.toInt() - it[0]; offY = my.toInt() - it[1] }
        return true
    }

    override fun method_25403(mx: Double, my: Double, button: Int, dx: Double, dy: Double): Boolean {
        if (drag < 0) return false
        // Stores the raw position. Clamping to the screen happens only when resolve reads it back.
        HudPositions.setPos(ids[drag], mx.toInt() - offX, my.toInt() - offY)
        return true
    }

    override fun method_25406(mx: Double, my: Double, button: Int): Boolean {
        // Any release ends the drag. Returning false lets the superclass see the release too.
        drag = -1
        return false
    }

    /**
     * Saving happens here, so edits persist only when this screen is removed.
     */
    override fun method_25432() = HudPositions.save()
}
