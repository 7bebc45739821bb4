// Stand-in of Minecraft 1.21.1's client (intermediary names): the client, its window, options,
// player, sounds and key bindings. Only the members this mod calls; what the game would show or
// play is printed by the stand-in game loop (net.minecraft.client.main.Main).
package net.minecraft

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.minecraft.client.main.Main

class class_310 private constructor() {
    @JvmField var field_1755: class_437? = null
    @JvmField val field_1772 = class_327()
    @JvmField val field_1690 = class_315()
    @JvmField var field_1724: class_746? = class_746()
    @JvmField var field_1687: class_1937? = class_1937()
    private val window = class_1041()
    private val sounds = class_1144()
    private val tasks = ArrayDeque<Runnable>()

    fun method_22683() = window
    fun method_1483() = sounds

    /** Queued; the game loop runs the queue. */
    fun execute(task: Runnable) { tasks.addLast(task) }

    fun runTasks() { while (tasks.isNotEmpty()) tasks.removeFirst().run() }

    fun method_1507(screen: class_437?) {
        field_1755?.let { old ->
            old.method_25432()
            ScreenEvents.fireRemove(old)
        }
        field_1755 = screen
        screen?.method_25423(this, window.method_4486(), window.method_4502())
    }

    /** Applies the GUI scale option to the window and lays the open screen out again. */
    fun method_15993() {
        window.method_15997(window.method_4476(field_1690.method_42474().method_41753(), false).toDouble())
        field_1755?.method_25410(this, window.method_4486(), window.method_4502())
    }

    fun tick() {
        field_1755?.method_25393()
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this)
    }

    companion object {
        private val INSTANCE = class_310()
        @JvmStatic fun method_1551() = INSTANCE
    }
}

class class_1041 {
    private var scale = 1.0

    init { method_15997(method_4476(0, false).toDouble()) }

    fun method_4489() = 1920
    fun method_4506() = 1080
    fun method_4495() = scale
    fun method_15997(s: Double) { scale = s }
    fun method_4486() = Math.ceil(method_4489() / scale).toInt()
    fun method_4502() = Math.ceil(method_4506() / scale).toInt()

    /** A chosen scale is used as it is; auto (0) takes the largest that leaves 320x240. */
    fun method_4476(guiScale: Int, forceUnicode: Boolean): Int {
        var i = guiScale
        if (i <= 0) { i = 1; while (method_4489() / (i + 1) >= 320 && method_4506() / (i + 1) >= 240) i++ }
        return if (forceUnicode && i % 2 != 0) i + 1 else i
    }
}

class class_7172<T>(private var value: T) {
    fun method_41753() = value
    fun method_41748(v: T) { value = v }
}

class class_315 {
    @JvmField var field_1842 = false
    private val guiScale = class_7172(0)
    fun method_42474() = guiScale
}

open class class_1657 {
    fun method_7353(text: class_2561, overlay: Boolean) = Main.emit("message " + Main.strip(text.getString()))
}

class class_746 : class_1657()

interface class_9779

class class_3414(val id: class_2960) {
    companion object {
        @JvmStatic fun method_47908(id: class_2960) = class_3414(id)
    }
}

interface class_1113 { fun method_4775(): class_2960 }

class class_1109(private val sound: class_3414, val pitch: Float) : class_1113 {
    override fun method_4775() = sound.id

    companion object {
        @JvmStatic fun method_4758(sound: class_3414, pitch: Float) = class_1109(sound, pitch)
    }
}

class class_1144 {
    fun method_4873(sound: class_1113) = Main.emit("sound " + sound.method_4775())
}

class class_3675 {
    enum class class_307 { field_1668 }
}

class class_304(val name: String, val type: class_3675.class_307, val code: Int, val category: String) {
    private var timesPressed = 0

    fun press() { timesPressed++ }

    fun method_1436(): Boolean {
        if (timesPressed == 0) return false
        timesPressed--
        return true
    }
}
