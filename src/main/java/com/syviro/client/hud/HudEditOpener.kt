/*
 * Registers a key binding with key code 72 in the pokeskies category. At the end of each client
 * tick, it opens the HUD editor for each queued press, but only while no screen is open.
 */
package com.syviro.client.hud

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_3675

object HudEditOpener {
    fun register() {
        val key = KeyBindingHelper.registerKeyBinding(
            class_304("key.pokeskies.hud_edit", class_3675.class_307.field_1668, 72, "category.pokeskies"),
        )
        ClientTickEvents.END_CLIENT_TICK.register { mc ->
            while (key.method_1436()) if (mc.field_1755 == null) mc.method_1507(HudEditScreen())
        }
    }
}
