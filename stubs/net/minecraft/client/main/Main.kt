// Stand-in game loop: starts the mod's client entrypoint from fabric.mod.json as the loader does,
// then plays one command a line (from standard input, or from tests) and prints what the mod does.
package net.minecraft.client.main

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.minecraft.class_1268
import net.minecraft.class_2338
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_3965
import net.minecraft.class_9779
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

object Main {
    private var out = mutableListOf<String>()
    private var started = false
    private var lastFrame: BufferedImage? = null
    private var mouseX = 0
    private var mouseY = 0
    private val tickCounter = object : class_9779 {}

    fun emit(line: String) { out += line }

    fun strip(s: String) = s.replace(Regex("§."), "")

    /** Calls each client entrypoint that fabric.mod.json names, once. */
    fun init() {
        if (started) return
        started = true
        System.setProperty("java.awt.headless", "true")
        val json = Main::class.java.getResource("/fabric.mod.json")!!.readText()
        // Only the client list is read, so main entrypoints are never run, whereas the Fabric
        // loader calls them before the client ones.
        val client = Regex("\"client\"\\s*:\\s*\\[(.*?)]", RegexOption.DOT_MATCHES_ALL).find(json)!!.groupValues[1]
        // Only entries written as objects with a value field are found, so a plain class-name
        // string, which fabric.mod.json also allows, is skipped.
        for (m in Regex("\"value\"\\s*:\\s*\"([^\"]+)\"").findAll(client)) {
            val cls = Class.forName(m.groupValues[1])
            val entry = runCatching { cls.getField("INSTANCE").get(null) }.getOrElse { cls.getConstructor().newInstance() }
            (entry as ClientModInitializer).onInitializeClient()
        }
    }

    /** Plays one command and returns the lines it printed. */
    fun run(line: String): List<String> {
        out = mutableListOf()
        val a = line.trim().split(Regex("\\s+"))
        val mc = class_310.method_1551()
        val screen = mc.field_1755
        fun num(i: Int, def: Int = 0) = a.getOrNull(i)?.toInt() ?: def
        when (a[0]) {
            "packet" -> ClientPlayNetworking.deliver(class_2960.method_12829(a[1])!!, hex(a.getOrElse(2) { "" }))
            "frame" -> { mc.tick(); mc.runTasks(); render(mc) }
            "tick" -> repeat(num(1, 1)) { mc.tick(); mc.runTasks() }
            "click" -> {
                mouseX = num(1); mouseY = num(2)
                screen?.method_25402(mouseX.toDouble(), mouseY.toDouble(), num(3))
                screen?.method_25406(mouseX.toDouble(), mouseY.toDouble(), num(3))
            }
            "drag" -> if (screen != null) {
                val (x1, y1, x2, y2) = (1..4).map { num(it).toDouble() }
                screen.method_25402(x1, y1, num(5))
                screen.method_25403(x2, y2, num(5), x2 - x1, y2 - y1)
                screen.method_25406(x2, y2, num(5))
                mouseX = x2.toInt(); mouseY = y2.toInt()
            }
            "key" -> if (screen == null) KeyBindingHelper.bindings.filter { it.code == num(1) }.forEach { it.press() }
                else if (ScreenKeyboardEvents.allowKeyPress(screen).invoker().allowKeyPress(screen, num(1), 0, 0)) screen.method_25404(num(1), 0, 0)
            "type" -> line.trim().removePrefix("type").drop(1).forEach { mc.field_1755?.method_25400(it, 0) }
            "use" -> UseBlockCallback.EVENT.invoker().interact(mc.field_1724!!, mc.field_1687!!, class_1268.field_5808, class_3965(class_2338(num(1), num(2), num(3))))
            "gui-scale" -> { mc.field_1690.method_42474().method_41748(num(1)); mc.method_15993() }
            "shot" -> ImageIO.write(lastFrame ?: error("No frame yet"), "png", File(a[1]))
            else -> error("Unknown command: ${a[0]}")
        }
        mc.runTasks()
        return out
    }

    private fun render(mc: class_310) {
        val w = mc.method_22683()
        emit("window ${w.method_4486()}x${w.method_4502()} scale ${w.method_4495().toInt()}")
        val screen = mc.field_1755
        emit(if (screen == null) "screen none" else "screen ${screen.javaClass.name} ${screen.field_22789}x${screen.field_22790} ${strip(screen.method_25440().getString())}")
        val image = BufferedImage(w.method_4486(), w.method_4502(), BufferedImage.TYPE_INT_ARGB)
        val ctx = class_332(image)
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, tickCounter)
        screen?.method_25394(ctx, mouseX, mouseY, 0f)
        lastFrame = image
    }

    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    @JvmStatic fun main(args: Array<String>) {
        init()
        generateSequence(::readLine).filter { it.isNotBlank() }.forEach { line ->
            runCatching { run(line) }.onSuccess { it.forEach(::println) }.onFailure { println("error ${it.message}") }
        }
    }
}
