/*
 * Shows one text row per server with the time until its next spawn attempt, drawn on every HUD
 * frame. update swaps in a whole new list with one volatile write. render rebuilds the rows from
 * that list each frame, measures them, and positions the block through HudPositions, defaulting to
 * the left of the hotbar. Width and height follow the rows, so the resolved box changes as the
 * text changes. previewSize and renderPreview use the live rows when any exist and fixed sample
 * rows otherwise.
 */
package com.syviro.legendary.client

import com.syviro.client.hud.HudPositions
import com.syviro.legendary.network.LegendaryTimersPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_408

/**
 * Compact text HUD with the next legendary spawn attempts per server. Snapshot pushed by
 * `LegendaryTimersPayload`. Width auto-sizes to content; position is resolved
 * via [HudPositions] under id [ID].
 */
@Environment(EnvType.CLIENT)
object LegendaryTimersHud {

    const val ID = "legendary_timers"

    private const val STALE_MS = 60_000L
    private const val ROW_HEIGHT = 11

    @Volatile
    private var timers: List<LegendaryTimersPayload.Timer> = emptyList()

    fun register() {
        HudRenderCallback.EVENT.register { context, _ -> render(context) }
    }

    fun update(payload: LegendaryTimersPayload) {
        // The render thread reads this reference without locking; @Volatile makes the new list
        // visible to it.
        timers = payload.timers
    }

    /** One line per timer; servers not updated for a minute show as offline. */
    private fun lines(now: Long): List<String> = timers.map { t ->
        val isStale = now - t.updatedAtEpochMs > STALE_MS
        val color = if (t.isLocal) "§e" else "§f"
        val display = t.serverDisplay.take(11)
        // A stale server shows offline even if it has a future time. Example: an attempt 750,500
        // ms ahead gives 750 s and shows 12m30, while a time already passed clamps to 0 and shows
        // 0s.
        val timeStr = when {
            isStale -> "§8offline"
            // A non-positive next attempt shows a dash instead of a countdown.
            t.nextAttemptEpochMs <= 0L -> "§7—"
            else -> "§b" + formatShort(((t.nextAttemptEpochMs - now) / 1000L).coerceAtLeast(0L))
        }
        "$color$display §7→ $timeStr"
    }

    private fun sizeOf(lines: List<String>): Pair<Int, Int> {
        val font = class_310.method_1551().field_1772
        // Adds 4 pixels to the widest row because text is drawn 2 pixels in; with no rows the
        // width is 60 + 4. Example: three rows give a height of 3 * 11 = 33.
        val w = (lines.maxOfOrNull { font.method_1727(it) } ?: 60) + 4
        return w to lines.size * ROW_HEIGHT
    }

    private val sampleLines: List<String> = listOf(
        "§eSpawn §7→ §b12m30",
        "§fSafari §7→ §b1h05",
        "§fAcademy §7→ §7—",
    )

    /** Preview size; falls back to sample rows when there is no data. */
    fun previewSize(): Pair<Int, Int> = sizeOf(
        if (timers.isNotEmpty()) lines(System.currentTimeMillis()) else sampleLines,
    )

    fun defaultPos(sw: Int, sh: Int, width: Int, height: Int): Pair<Int, Int> {
        val hotbarLeft = sw / 2 - 91
        // Example: a screen width of 427 and a block width of 80 give 213 - 91 - 80 - 6 = 36, and
        // narrow screens clamp to 2. The block's bottom edge sits 2 pixels above the screen's.
        return (hotbarLeft - width - 6).coerceAtLeast(2) to (sh - height - 2)
    }

    private fun render(context: class_332) {
        if (!HudPositions.isVisible(ID)) return
        if (timers.isEmpty()) return
        val mc = class_310.method_1551()
        if (mc.field_1690.field_1842) return
        if (mc.field_1755 is class_408) return

        val now = System.currentTimeMillis()
        // Rows are built before sizing so that the resolved position fits the current text width.
        val l = lines(now)
        val (w, h) = sizeOf(l)
        val sw = mc.method_22683().method_4486()
        val sh = mc.method_22683().method_4502()
        val (dx, dy) = defaultPos(sw, sh, w, h)
        val (x, y) = HudPositions.resolve(ID, w, h, sw, sh, dx, dy)
        drawLines(context, x, y, l)
    }

    private fun drawLines(context: class_332, x: Int, y: Int, lines: List<String>) {
        val font = class_310.method_1551().field_1772
        var ty = y
        for (line in lines) {
            context.method_51433(font, line, x + 2, ty, 0xFFFFFFFF.toInt(), true)
            ty += ROW_HEIGHT
        }
    }

    /** Editor preview — empty data falls back to placeholder rows. */
    fun renderPreview(context: class_332, x: Int, y: Int) {
        val l = if (timers.isNotEmpty()) lines(System.currentTimeMillis()) else sampleLines
        drawLines(context, x, y, l)
    }

    private fun formatShort(secs: Long): String {
        val h = secs / 3600
        val m = (secs % 3600) / 60
        val s = secs % 60
        return when {
            // Seconds are dropped once hours appear: 3900 s shows 1h05, while 750 s shows 12m30
            // and 45 s shows 45s.
            h > 0 -> "${h}h${m.toString().padStart(2, '0')}"
            m > 0 -> "${m}m${s.toString().padStart(2, '0')}"
            else -> "${s}s"
        }
    }
}
