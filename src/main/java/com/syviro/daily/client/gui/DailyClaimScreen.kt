/*
 * Shows one reward card and lets the player confirm it. Pressing "Réclamer" sends an empty
 * DailyClaimPayload and passes null to field_22787.method_1507. "Retour", or key code 256, passes
 * parent back instead. A tick counter, advanced in method_25393, drives a fading backdrop and a
 * pulsing glow around the panel. Each frame, method_25394 draws the title, panel, enlarged item
 * icon, name and count, and the superclass drawing comes last.
 */
package com.syviro.daily.client.gui

import com.syviro.daily.network.DailyClaimPayload
import com.syviro.daily.network.OpenCalendarPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_7923

@Environment(EnvType.CLIENT)
class DailyClaimScreen(
    private val card: OpenCalendarPayload.Card,
    private val day: Int,
    private val cycleLength: Int,
    private val parent: class_437?
) : class_437(class_2561.method_43470("Réclamer la récompense")) {

    /**
     * Counts method_25393 calls; both the backdrop fade and the glow pulse read it.
     */
    private var ticks = 0

    private val isLast get() = day == cycleLength

    /**
     * Built once, on first use. An itemId that fails to parse, or is absent from
     * class_7923.field_41178, falls back to class_1802.field_8407. The count is clamped, so 0
     * becomes 1 and 100 becomes 64.
     */
    private val stack: class_1799 by lazy {
        val loc = class_2960.method_12829(card.itemId)
        val item: class_1792 = if (loc != null) {
            class_7923.field_41178.method_17966(loc).orElse(class_1802.field_8407)
        } else class_1802.field_8407
        class_1799(item, card.count.coerceIn(1, 64))
    }

    override fun method_25421() = false

    override fun method_25426() {
        super.method_25426()
        val cx = field_22789 / 2
        // The buttons are 100 wide: one spans cx-104 to cx-4, the other cx+4 to cx+104, leaving an
        // 8-pixel gap centred on cx.
        val by = field_22790 / 2 + 64
        method_37063(
            class_4185.method_46430(class_2561.method_43470("§a§lRéclamer")) {
                ClientPlayNetworking.send(DailyClaimPayload())
                field_22787?.method_1507(null)
            }.method_46434(cx - 104, by, 100, 22).method_46431()
        )
        method_37063(
            class_4185.method_46430(class_2561.method_43470("Retour")) {
                field_22787?.method_1507(parent)
            }.method_46434(cx + 4, by, 100, 22).method_46431()
        )
    }

    override fun method_25393() {
        super.method_25393()
        ticks++
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        // The fade is full after 8 ticks. At tick 4 it is 0.5, giving an alpha of 117; from tick 8
        // on, the alpha stays at 235.
        val fade = (ticks / 8f).coerceAtMost(1f)
        val a = (fade * 235).toInt().coerceIn(0, 255)
        g.method_25296(0, 0, field_22789, field_22790, (a shl 24) or 0x05050A, (a shl 24))

        val cx = field_22789 / 2

        val accent = if (isLast) 0xFFD700 else 0x00E0FF

        // ── Title ────────────────────────────────────────────────────────────
        val title = if (isLast) "§6§l✦ Dernière récompense du cycle ! ✦"
        else "§b§lRécompense du jour $day"

        g.method_51448().method_22903()
        g.method_51448().method_46416(cx.toFloat(), (field_22790 / 2 - 96).toFloat(), 0f)
        g.method_51448().method_22905(1.3f, 1.3f, 1f)
        val tw = field_22793.method_1727(title)
        g.method_51433(field_22793, title, -tw / 2, 0, -1, true)
        g.method_51448().method_22909()

        // ── Card panel ───────────────────────────────────────────────────────
        val pw = 150; val ph = 120
        val px = cx - pw / 2; val py = field_22790 / 2 - 66
        // Pulsing glow
        val pulse = (Math.sin(ticks * 0.1) * 0.25 + 0.75).toFloat()
        val glowA = (pulse * 80).toInt().coerceIn(0, 160)
        g.method_25294(px - 4, py - 4, px + pw + 4, py + ph + 4, (glowA shl 24) or accent)
        g.method_25294(px, py, px + pw, py + ph, 0xEE_081018.toInt())
        g.method_25294(px, py, px + pw, py + 2, 0xFF_000000.toInt() or accent)
        g.method_25294(px, py + ph - 2, px + pw, py + ph, 0xFF_000000.toInt() or accent)

        // ── Item icon (large) ────────────────────────────────────────────────
        val iconCx = cx; val iconCy = py + 40
        val ps = g.method_51448(); ps.method_22903()
        ps.method_46416(iconCx.toFloat(), iconCy.toFloat(), 0f)
        ps.method_22905(3f, 3f, 1f)
        // After the 3x scale, this offset moves the drawing origin 24 pixels up and left of
        // (iconCx, iconCy).
        ps.method_46416(-8f, -8f, 0f)
        g.method_51427(stack, 0, 0)
        g.method_51431(field_22793, stack, 0, 0)
        ps.method_22909()

        // ── Item name ────────────────────────────────────────────────────────
        val name = card.displayName
        val nw = field_22793.method_1727(name)
        val maxW = pw - 12
        // Only names wider than the panel shrink: a 276-pixel name against a maxW of 138 gets a
        // scale of 0.5, while shorter names stay at 1.
        val scale = if (nw > maxW) maxW.toFloat() / nw else 1f
        val nps = g.method_51448(); nps.method_22903()
        nps.method_46416(cx.toFloat(), (py + ph - 32).toFloat(), 0f)
        nps.method_22905(scale, scale, 1f)
        // Drawing at -nw/2 about the translated origin keeps the name centred on cx at any scale.
        g.method_51433(field_22793, name, -nw / 2, 0, -1, true)
        nps.method_22909()

        // ── Count ────────────────────────────────────────────────────────────
        if (card.count > 1) {
            val cnt = "§7x${card.count}"
            val cw = field_22793.method_1727(cnt)
            g.method_51433(field_22793, cnt, cx - cw / 2, py + ph - 18, -1, true)
        }

        // Runs after all the custom drawing, so whatever the superclass paints, such as the two
        // buttons, lands on top of the panel.
        super.method_25394(g, mx, my, delta)
    }

    override fun method_25404(key: Int, scan: Int, mods: Int): Boolean {
        // Key code 256 takes the same path as "Retour" and consumes the event; other keys go to
        // the superclass.
        if (key == 256) { field_22787?.method_1507(parent); return true }
        return super.method_25404(key, scan, mods)
    }
}
