/*
 * Stores HUD placement per id as properties in the config directory. Keys are id.x, id.y and
 * id.visible. The screen writes values in memory through setPos and setVisible, and they reach
 * disk only on save. load replaces everything in memory with the file's contents.
 */
package com.syviro.client.hud

import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Files
import java.util.Properties

object HudPositions {
    private val p = Properties()
    private val file get() = FabricLoader.getInstance().getConfigDir().resolve("pokeskies-hud.properties")

    fun load() {
        p.clear()
        // A missing or unreadable file leaves the table empty, so every HUD uses its default
        // position and is visible.
        runCatching { Files.newInputStream(file).use(p::load) }
    }

    fun save() {
        // Any failure while writing is swallowed, and the values stay only in memory.
        runCatching {
            Files.createDirectories(file.parent)
            Files.newOutputStream(file).use { p.store(it, null) }
        }
    }

    fun resolve(id: String, w: Int, h: Int, sw: Int, sh: Int, dx: Int, dy: Int): Pair<Int, Int> {
        // If either coordinate is missing or not an integer, the default pair is used, never a mix
        // of saved and default values.
        val x = p.getProperty("$id.x")?.toIntOrNull() ?: return dx to dy
        val y = p.getProperty("$id.y")?.toIntOrNull() ?: return dx to dy
        // Clamps so the box stays on screen. With sw 320, w 100 and a stored x of 400, x becomes
        // 220. If w exceeds sw, the upper bound is 0.
        return x.coerceIn(0, maxOf(0, sw - w)) to y.coerceIn(0, maxOf(0, sh - h))
    }

    /**
     * Visible unless the stored value is exactly "false", including when no value is stored.
     */
    fun isVisible(id: String) = p.getProperty("$id.visible") != "false"

    fun setPos(id: String, x: Int, y: Int) {
        p["$id.x"] = "$x"
        p["$id.y"] = "$y"
    }

    fun setVisible(id: String, v: Boolean) {
        p["$id.visible"] = "$v"
    }
}
