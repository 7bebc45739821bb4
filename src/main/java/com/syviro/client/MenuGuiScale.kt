/*
 * Raises the GUI scale factor for mod screens whose scaled size is below 480x270, and resets it
 * from the game option when such a screen is removed. One flag, shared across all screens, records
 * whether this object changed the scale, so a restore happens only after its own change.
 */
package com.syviro.client

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.minecraft.class_310

// Mod screens get at least 480x270 scaled pixels; the player's scale is put back when they close.
object MenuGuiScale {
    private var changed = false

    fun register() {
        ScreenEvents.AFTER_INIT.register { mc, screen, w, h ->
            if (!screen.javaClass.name.startsWith("com.syviro.")) return@register
            // Registered before the size checks, so every mod screen gets a restore hook. The
            // changed flag keeps the hook idle when nothing was changed.
            ScreenEvents.remove(screen).register { restore(mc) }
            if (w >= 480 && h >= 270) return@register
            val win = mc.method_22683()
            // This is the largest whole factor that keeps both sizes reported by the window at or
            // above 480 and 270, with a minimum of 1. If they are 1366 and 768, s = min(2, 2) = 2.
            val s = maxOf(1, minOf(win.method_4489() / 480, win.method_4506() / 270))
            // The scale is only ever lowered. If s is not below the current factor, the screen
            // keeps it.
            if (s.toDouble() >= win.method_4495()) return@register
            win.method_15997(s.toDouble())
            changed = true
            // Re-initialises the screen with the new scaled size so its layout uses the smaller
            // factor.
            screen.method_25423(mc, win.method_4486(), win.method_4502())
        }
    }

    private fun restore(mc: class_310) {
        if (!changed) return
        changed = false
        val win = mc.method_22683()
        // Recomputes the factor from the player's option rather than from a saved value.
        win.method_15997(win.method_4476(mc.field_1690.method_42474().method_41753(), false).toDouble())
    }
}
