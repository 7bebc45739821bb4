/*
 * Records which mod screen replaced which, so that Escape goes back one level. The remove hook
 * stores the outgoing screen in last, and the next mod screen's init links itself to it. A task
 * queued on the client clears last, so a screen that was closed outright is not linked to a later
 * one.
 */
package com.syviro.client

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents
import net.minecraft.class_437
import java.util.WeakHashMap

// Escape on a mod screen that replaced another mod screen reopens that one.
object MenuReturn {
    /**
     * Maps each child screen to its parent. Keys are held weakly, so entries go away once a child
     * screen is no longer referenced elsewhere.
     */
    private val parents = WeakHashMap<class_437, class_437>()
    /**
     * The mod screen removed most recently, kept only until the next client task runs.
     */
    private var last: class_437? = null
    /**
     * True while a parent is being reopened. Without it, the parent's init would see the child in
     * last and store the child as its own parent.
     */
    private var back = false

    fun register() {
        ScreenEvents.AFTER_INIT.register { mc, screen, _, _ ->
            if (!screen.javaClass.name.startsWith("com.syviro.")) return@register
            val l = last
            last = null
            // Example: A is open and B replaces it. Removing A sets last to A, then B's init
            // records A as B's parent. The identity check stops a screen from becoming its own
            // parent.
            if (!back && l != null && l !== screen) parents[screen] = l
            ScreenEvents.remove(screen).register {
                last = it
                // still set at the next task: closed, not replaced
                mc.execute { last = null }
            }
            ScreenKeyboardEvents.allowKeyPress(screen).register { s, key, _, _ ->
                val p = (if (key == 256) parents.remove(s) else null) ?: return@register true
                back = true
                mc.method_1507(p)
                back = false
                // Returning false consumes the key, so the default close on Escape does not run
                // after the parent opens.
                false
            }
        }
    }
}
