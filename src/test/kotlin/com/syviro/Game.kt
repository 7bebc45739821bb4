package com.syviro

import io.netty.buffer.ByteBufUtil
import io.netty.buffer.Unpooled
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_310
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139
import net.minecraft.client.main.Main

/** Drives the stand-in game loop as a player and the server would; the mod starts once per JVM. */
object Game {
    init { Main.init() }

    /** Encodes [p] with its registered S2C codec, as the server would, and delivers the bytes. */
    @Suppress("UNCHECKED_CAST")
    fun packet(p: class_8710): List<String> {
        val id = p.method_56479().id
        val codec = PayloadTypeRegistry.playS2C().codec(id) as class_9139<in class_9129, class_8710>
        val buf = class_9129(Unpooled.buffer())
        codec.encode(buf, p)
        return run("packet $id ${ByteBufUtil.hexDump(buf.parent)}")
    }

    fun run(vararg commands: String) = commands.flatMap { Main.run(it) }

    fun frame() = run("frame")

    /** Clicks the text [label] drawn in a new frame. */
    fun click(label: String, button: Int = 0): List<String> {
        val line = frame().first { it.startsWith("text ") && it.split(" ", limit = 4)[3] == label }
        val (x, y) = line.split(" ").drop(1).map { it.toIntOrNull() ?: 0 }
        return run("click ${x + 1} ${y + 1} $button")
    }

    fun reset() {
        val mc = class_310.method_1551()
        while (mc.field_1755 != null) mc.method_1507(null)
        mc.runTasks()
    }
}
