/*
 * Read-only screen listing a crate's rewards. Each reward gets an icon, its overlay and its name.
 * Entries fill columns from top to bottom, and the columns are centred horizontally.
 */
package com.syviro.crates.client.gui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class CratePreviewScreen(private val crateName: String, private val rewards: List<class_1799>) :
    class_437(class_2561.method_43470(crateName)) {
    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_25300(field_22793, crateName, field_22789 / 2, 8, 0xFFD700)
        // The number of 18 px rows that fit under the title, at least 1.
        val per = maxOf(1, (field_22790 - 30) / 18)
        // Uses ceil(n / per) columns, each 150 wide, to centre the block. With height 300, per is
        // 15, so 20 rewards make 2 columns starting at (width - 300) / 2.
        val x0 = (field_22789 - (rewards.size + per - 1) / per * 150) / 2
        rewards.forEachIndexed { i, s ->
            val x = x0 + i / per * 150; val y = 24 + i % per * 18
            g.method_51427(s, x, y)
            g.method_51431(field_22793, s, x, y)
            g.method_25303(field_22793, s.method_7964().getString(), x + 20, y + 4, -1)
        }
    }
}
