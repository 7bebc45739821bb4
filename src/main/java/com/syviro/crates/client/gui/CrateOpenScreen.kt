/*
 * Crate-opening animation screen driven by a tick counter. The intro shows only the crate name.
 * Then a highlight moves over the reward grid, slows down and stops on winIndex at the end of the
 * spin and settle ticks. After resultDelay the prize text appears, and after autoCloseTicks more
 * the screen closes itself.
 */
package com.syviro.crates.client.gui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
open class CrateOpenScreen(
    val crateName: String,
    val winIndex: Int,
    val rewards: List<class_1799>,
    val introTicks: Int,
    val spinTicks: Int,
    val settleTicks: Int,
    val resultDelay: Int,
    val autoCloseTicks: Int,
) : class_437(class_2561.method_43470(crateName)) {
    /**
     * Ticks since the screen started. It advances once per tick and is never reset.
     */
    private var t = 0
    /**
     * The tick at which the highlight comes to rest on winIndex.
     */
    private val stop get() = introTicks + spinTicks + settleTicks

    override fun method_25393() {
        // Example: intro 20, spin 60, settle 20, delay 10 and auto-close 40 close the screen at
        // tick 150.
        if (++t >= stop + resultDelay + autoCloseTicks) method_25419()
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        val cx = field_22789 / 2; val cy = field_22790 / 2
        g.method_25300(field_22793, crateName, cx, cy - 40, 0xFFD700)
        val n = rewards.size
        // Before the intro ends, or with no rewards, only the crate name is drawn.
        if (t < introTicks || n == 0) return
        // Steps left shrink with the square of the time left: the highlight slows down and stops on winIndex.
        val r = maxOf(0, stop - t); val d = maxOf(1, spinTicks + settleTicks)
        // With spin 60 and settle 20, d is 80. At the end of the intro, r = 80 and the highlight
        // is 6400 / 160 = 40 steps before winIndex. At r = 40 it is 10 steps before, and at r = 0
        // it is on winIndex. floorMod keeps the index between 0 and n-1.
        val hi = Math.floorMod(winIndex - r * r / (2 * d), n)
        rewards.forEachIndexed { i, s ->
            val x = cx - minOf(n, 9) * 10 + i % 9 * 20; val y = cy - 10 + i / 9 * 20
            g.method_25294(x, y, x + 18, y + 18, if (i == hi) 0xFFFFD700.toInt() else 0xFF555555.toInt())
            g.method_51427(s, x + 1, y + 1)
            g.method_51431(field_22793, s, x + 1, y + 1)
        }
        val w = rewards.getOrNull(winIndex)
        // The prize text appears only if winIndex points into the list and the result delay has
        // passed.
        if (w != null && t >= stop + resultDelay)
            g.method_25300(field_22793, "Gagné : ${w.method_7964().getString()} x${w.method_7947()}", cx, cy - 26, -1)
    }
}
