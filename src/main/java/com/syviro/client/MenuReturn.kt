package com.syviro.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents
import net.minecraft.class_437
import java.util.WeakHashMap

/** Escape on a mod screen that replaced another mod screen reopens that one. */
@Environment(EnvType.CLIENT)
object MenuReturn {
    private val parents = WeakHashMap<class_437, class_437>()
    // Mod screen just removed: the screen initialised in the same setScreen replaced it.
    private var last: class_437? = null
    private var back = false

    fun register() {
        ScreenEvents.AFTER_INIT.register { mc, screen, _, _ ->
            if (!screen.javaClass.name.startsWith("com.syviro.")) return@register
            val l = last
            last = null
            if (!back && l != null && l !== screen) parents[screen] = l
            ScreenEvents.remove(screen).register {
                last = it
                // Still set at the next task: the screen was closed, not replaced.
                mc.execute { last = null }
            }
            ScreenKeyboardEvents.allowKeyPress(screen).register { s, key, _, _ ->
                val p = if (key == 256) parents.remove(s) else null
                if (p != null) {
                    back = true
                    mc.method_1507(p)
                    back = false
                }
                p == null
            }
        }
    }
}
