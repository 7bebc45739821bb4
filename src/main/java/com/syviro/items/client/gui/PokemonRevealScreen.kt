/*
 * Shows a species name, with a gold shiny prefix when shiny, enlarged at screen center and fading
 * in as ticks pass.
 */
package com.syviro.items.client.gui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class PokemonRevealScreen(private val species: String, private val shiny: Boolean) : class_437(class_2561.method_43470(species)) {
    private var t = 0

    /**
     * Ticks drive the fade, so its speed does not depend on frame rate; at t = 10 the alpha is
     * 130.
     */
    override fun method_25393() { t++ }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        // Fades in over 20 ticks; alpha stays >= 8 as lower alphas are drawn opaque.
        val a = (t * 13).coerceIn(8, 255) shl 24
        val ps = g.method_51448()
        ps.method_22903()
        // The matrix is translated, then scaled 2 times, so text at y -4 sits 8 pixels above
        // center; popping restores the matrix for later drawing.
        ps.method_46416(field_22789 / 2f, field_22790 / 2f, 0f)
        ps.method_22905(2f, 2f, 1f)
        g.method_25300(field_22793, (if (shiny) "§6✦ Shiny " else "") + "§f" + species, 0, -4, a or 0xFFFFFF)
        ps.method_22909()
    }
}
