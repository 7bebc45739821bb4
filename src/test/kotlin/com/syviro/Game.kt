package com.syviro

import com.syviro.client.hud.HudPositions
import io.netty.buffer.*
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.*
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import java.nio.file.Files

/** A temp config folder; first read by [Game.reset], it starts the mod, once per JVM. */
private val config = Files.createTempDirectory("pokeskies").toFile().also {
    System.setProperty("fabric.configDir", "$it")
    Runtime.getRuntime().addShutdownHook(Thread { it.deleteRecursively() })
    Main.init()
}

/** Base of the tests: drives the stand-in game loop as a player and the server would. */
abstract class Game {
    private val mc get() = class_310.method_1551()
    private val class_8710.id get() = method_56479().id

    /** Closes the screen (sending nothing) and puts the HUD positions back to their defaults. */
    @BeforeEach fun reset() {
        mc.method_1507(null)
        config.deleteRecursively()
        HudPositions.load()
    }

    /** Encodes [p] with its S2C codec, as the server would, and delivers it. */
    @Suppress("UNCHECKED_CAST")
    fun packet(p: class_8710): List<String> {
        val buf = class_9129(Unpooled.buffer())
        (PayloadTypeRegistry.playS2C().codec(p.id) as class_9139<in class_9129, class_8710>).encode(buf, p)
        return run("packet ${p.id} ${ByteBufUtil.hexDump(buf.parent)}")
    }

    /** Delivers [p] and checks that it refreshed the open screen in place. */
    fun refresh(p: class_8710) = mc.field_1755.let { packet(p); assertSame(it, mc.field_1755) }

    fun run(vararg commands: String) = commands.flatMap { Main.run(it) }

    fun frame() = run("frame")

    /** A new frame, a line each, checked to contain each of [expected]. */
    fun text(vararg expected: String) = frame().joinToString("") { "$it\n" }.also { f -> expected.forEach { assertTrue(it in f, f) } }

    /** Clicks the text [label] drawn in a new frame. */
    fun click(label: String) =
        frame().map { it.split(" ", limit = 4) }.first { it[0] == "text" && it[3] == label }.let { run("click ${it[1]} ${it[2]}") }

    /** Checks that [lines] sent [p] only (nothing for null). */
    fun sends(p: class_8710?, lines: List<String>) =
        assertEquals(listOfNotNull(p?.let { "sent ${it.id} $it" }), lines.filter { it.startsWith("sent ") })

    fun paper(count: Int = 1) = class_1799(class_1802.field_8407, count)
}
