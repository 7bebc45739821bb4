// Stand-in of the Fabric API key binding helper: the registered bindings, pressed by key code.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
    val bindings = mutableListOf<class_304>()

    @JvmStatic fun registerKeyBinding(binding: class_304): class_304 = binding.also { bindings += it }
}
