/*
 * Opens the crates module's opening screen with a fixed set of five numeric settings.
 */
package com.syviro.items.client.gui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1799

@Environment(EnvType.CLIENT)
class CrateOpenScreen(crateName: String, winIndex: Int, rewards: List<class_1799>) :
    com.syviro.crates.client.gui.CrateOpenScreen(crateName, winIndex, rewards, 20, 60, 20, 10, 60)
