/*
 * Keeps a bounded queue of incoming spawn announcements and draws them as a vertical stack of
 * fading panels on every HUD frame. push appends under the object's lock. Each render first drops
 * entries past their display time, then copies the queue under the same lock, so drawing never
 * iterates the live deque. Each panel's opacity comes from its age through fadeAlpha and scales
 * both the background alpha byte and the text alpha byte. The stack's top-left corner is resolved
 * through HudPositions using a single panel's size, and renderPreview draws a fixed sample panel
 * so it can be placed.
 */
package com.syviro.legendary.client

import com.syviro.client.hud.HudPositions
import com.syviro.legendary.network.LegendaryAnnouncePayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310
import net.minecraft.class_332

/**
 * Stack of legendary spawn toasts:
 * - up to 4 toasts visible simultaneously, the oldest is dropped first
 * - each toast fades in over 250 ms, stays 5 s in total and fades out over its last 500 ms
 * - border colored by shiny tier: gold for shiny, pink for ultra shiny, blue otherwise
 * - shape:
 *   ```
 *   ✦ Shiny Rayquaza
 *   player · server   (local)
 *   plains
 *   ```
 */
@Environment(EnvType.CLIENT)
object LegendaryAnnounceHud {

    private const val SHOW_MS = 5_000L
    private const val FADE_IN_MS = 250L
    private const val FADE_OUT_MS = 500L
    private const val MAX_STACK = 4

    private const val WIDTH = 220
    private const val HEIGHT = 44
    private const val GAP = 4

    const val ID = "legendary_announce"

    @Environment(EnvType.CLIENT)
    private data class Toast(
        val payload: LegendaryAnnouncePayload,
        val displayedAt: Long,
    )

    /**
     * Ordered oldest first, because push appends with the current time; purgeExpired relies on
     * this order to stop at the first unexpired entry.
     */
    private val toasts = ArrayDeque<Toast>()

    fun register() {
        HudRenderCallback.EVENT.register { context, _ -> render(context) }
    }

    @Synchronized
    fun push(payload: LegendaryAnnouncePayload) {
        // Evicting before adding keeps the size at no more than MAX_STACK, even under rapid
        // pushes.
        if (toasts.size >= MAX_STACK) toasts.removeFirst()
        toasts.addLast(Toast(payload, System.currentTimeMillis()))
    }

    @Synchronized
    private fun purgeExpired() {
        val now = System.currentTimeMillis()
        // Only the head is checked: with ascending timestamps, once one toast is within SHOW_MS,
        // all later ones are too.
        while (toasts.isNotEmpty() && now - toasts.first().displayedAt > SHOW_MS) {
            toasts.removeFirst()
        }
    }

    private fun render(context: class_332) {
        purgeExpired()
        // Copying inside the lock lets the drawing loop run without holding the lock while push
        // may change the deque.
        val snapshot = synchronized(this) { toasts.toList() }
        if (snapshot.isEmpty()) return
        val mc = class_310.method_1551()
        val font = mc.field_1772
        val now = System.currentTimeMillis()
        val sw = mc.method_22683().method_4486()
        val sh = mc.method_22683().method_4502()
        val (dx, dy) = defaultPos(sw)
        // Resolved with a single panel's size, so every panel after the first extends below the
        // resolved box.
        val (anchorX, anchorY) = HudPositions.resolve(ID, WIDTH, HEIGHT, sw, sh, dx, dy)

        snapshot.forEachIndexed { idx, toast ->
            val elapsed = now - toast.displayedAt
            val alpha = fadeAlpha(elapsed)
            // A skipped toast still keeps its index, so the panels below it do not shift up.
            if (alpha <= 0.01f) return@forEachIndexed

            val x = anchorX
            // Example: the third toast (idx 2) sits 2 * (44 + 4) = 96 pixels below the anchor.
            val y = anchorY + idx * (HEIGHT + GAP)
            val (borderColor, accentColor) = tierColors(toast.payload.shinyTier)
            // Example: at alpha 0.5, 0xDD * 0.5 = 110.5 truncates to 110, which goes in the top
            // byte; this byte replaces whatever top byte the tier colors carry.
            val bgAlpha = (alpha * 0xDD).toInt().coerceIn(0, 255) shl 24
            val bg = bgAlpha or 0x0A1520
            val border = bgAlpha or (borderColor and 0x00FFFFFF)
            val accentBar = bgAlpha or (accentColor and 0x00FFFFFF)

            context.method_25294(x, y, x + WIDTH, y + HEIGHT, bg)
            // These four calls each span one pixel along the top, bottom, left and right edges,
            // and the next call a 3-pixel strip at the left, drawn over the border.
            context.method_25294(x, y, x + WIDTH, y + 1, border)
            context.method_25294(x, y + HEIGHT - 1, x + WIDTH, y + HEIGHT, border)
            context.method_25294(x, y, x + 1, y + HEIGHT, border)
            context.method_25294(x + WIDTH - 1, y, x + WIDTH, y + HEIGHT, border)
            context.method_25294(x, y, x + 3, y + HEIGHT, accentBar)

            val tierTag = when (toast.payload.shinyTier) {
                1 -> "§6✦ Shiny "
                2 -> "§d✦ Ultra "
                else -> ""
            }
            // Text scales against 0xFF rather than the background's 0xDD, so it reaches full
            // opacity while the panel stays partly transparent.
            val textAlpha = (alpha * 0xFF).toInt().coerceIn(0, 255) shl 24
            val title = "$tierTag§b${toast.payload.displayName}"
            val remoteTag = if (toast.payload.isRemote) "§8(cross)" else "§8(local)"
            val sub = "§7${toast.payload.playerName} §8· §f${toast.payload.serverId} $remoteTag"
            // Example: "minecraft:plains" becomes "plains"; an id with no colon is kept whole,
            // then cut to 28 characters.
            val biomeTrim = toast.payload.biomeId.substringAfter(':').take(28)

            context.method_51433(font, title, x + 8, y + 6, textAlpha or 0x00EAF4FF, false)
            context.method_51433(font, sub, x + 8, y + 18, textAlpha or 0x009BB3C7, false)
            context.method_51433(font, "§8$biomeTrim", x + 8, y + 30, textAlpha or 0x009BB3C7, false)
        }
    }

    /** Preview size — single toast representative. */
    fun previewSize(): Pair<Int, Int> = WIDTH to HEIGHT

    /** Default position near the top-right corner. */
    fun defaultPos(sw: Int): Pair<Int, Int> = (sw - WIDTH - 8) to 60

    /**
     * Draws one static tier-1 panel at full opacity with sample text, independent of the queue and
     * of fadeAlpha.
     */
    fun renderPreview(context: class_332, x: Int, y: Int) {
        val font = class_310.method_1551().field_1772
        val bgAlpha = 0xDD shl 24
        val (borderColor, accentColor) = tierColors(1)
        context.method_25294(x, y, x + WIDTH, y + HEIGHT, bgAlpha or 0x0A1520)
        val border = bgAlpha or (borderColor and 0x00FFFFFF)
        context.method_25294(x, y, x + WIDTH, y + 1, border)
        context.method_25294(x, y + HEIGHT - 1, x + WIDTH, y + HEIGHT, border)
        context.method_25294(x, y, x + 1, y + HEIGHT, border)
        context.method_25294(x + WIDTH - 1, y, x + WIDTH, y + HEIGHT, border)
        context.method_25294(x, y, x + 3, y + HEIGHT, bgAlpha or (accentColor and 0x00FFFFFF))
        val textAlpha = 0xFF shl 24
        context.method_51433(font, "§6✦ Shiny §bRayquaza", x + 8, y + 6, textAlpha or 0x00EAF4FF, false)
        context.method_51433(font, "§7PlayerOne §8· §fSpawn §8(local)", x + 8, y + 18, textAlpha or 0x009BB3C7, false)
        context.method_51433(font, "§8plains", x + 8, y + 30, textAlpha or 0x009BB3C7, false)
    }

    /**
     * Example: 100 ms elapsed gives 100 / 250 = 0.4; 4750 ms is past 4500 and gives 250 / 500 =
     * 0.5; anything from 250 to 4500 ms gives 1.
     */
    private fun fadeAlpha(elapsed: Long): Float = when {
        elapsed < FADE_IN_MS -> elapsed.toFloat() / FADE_IN_MS
        elapsed > SHOW_MS - FADE_OUT_MS -> ((SHOW_MS - elapsed).toFloat() / FADE_OUT_MS).coerceAtLeast(0f)
        else -> 1f
    }

    /**
     * Tiers 1 and 2 get their own border and accent pair, and any other tier falls back to the
     * third pair; callers keep only the low 24 bits.
     */
    private fun tierColors(tier: Int): Pair<Int, Int> = when (tier) {
        1 -> 0xFFD000 to 0xFFAA00
        2 -> 0xFF55FF to 0xD755FF
        else -> 0x00BFFF to 0x00E0FF
    }
}
