// Stand-in of Minecraft 1.21.1's GUI (intermediary names): screens, buttons, text field, draw
// context, matrix stack and text renderer. The draw context prints what it draws (text and item
// lines, through the stand-in game loop) and paints fills, text and items into an image; nothing
// else of the renderer is rebuilt.
package net.minecraft

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.minecraft.client.main.Main
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage

class class_327 {
    /** 6 px a character; § codes take no room. */
    fun method_1727(s: String) = Main.strip(s).length * 6
}

class class_4587 {
    /**
     * Each level holds only x and y scale and x and y offset, so z arguments are dropped, unlike
     * the game's stack of full 4x4 matrices.
     */
    private val stack = ArrayDeque(listOf(floatArrayOf(1f, 1f, 0f, 0f)))
    private val top get() = stack.last()

    fun method_22903() = stack.addLast(top.copyOf())
    fun method_22909() { stack.removeLast() }
    fun method_46416(x: Float, y: Float, z: Float) { top[2] += x * top[0]; top[3] += y * top[1] }
    fun method_22905(x: Float, y: Float, z: Float) { top[0] *= x; top[1] *= y }
    fun x(x: Number) = Math.round(x.toFloat() * top[0] + top[2])
    fun y(y: Number) = Math.round(y.toFloat() * top[1] + top[3])
    val scale get() = top[1]
}

class class_332(val image: BufferedImage) {
    private val matrices = class_4587()
    private val g = image.createGraphics()

    fun method_51448() = matrices

    fun method_25294(x1: Int, y1: Int, x2: Int, y2: Int, color: Int) {
        val (ax, bx) = listOf(matrices.x(x1), matrices.x(x2)).sorted()
        val (ay, by) = listOf(matrices.y(y1), matrices.y(y2)).sorted()
        g.color = Color(color, true)
        g.fillRect(ax, ay, bx - ax, by - ay)
    }

    /**
     * This paints a flat fill in the top colour and ignores the bottom colour, where the game
     * blends from top to bottom.
     */
    fun method_25296(x1: Int, y1: Int, x2: Int, y2: Int, top: Int, bottom: Int) = method_25294(x1, y1, x2, y2, top)

    fun method_49601(x: Int, y: Int, w: Int, h: Int, color: Int) {
        method_25294(x, y, x + w, y + 1, color)
        method_25294(x, y + h - 1, x + w, y + h, color)
        method_25294(x, y, x + 1, y + h, color)
        method_25294(x + w - 1, y, x + w, y + h, color)
    }

    fun method_51433(tr: class_327, s: String, x: Int, y: Int, color: Int, shadow: Boolean): Int {
        val text = Main.strip(s)
        val px = matrices.x(x)
        val py = matrices.y(y)
        Main.emit("text $px $py $text")
        // The shadow flag is never used, so no shadow is drawn as it would be in the game.
        g.color = Color(if (color ushr 24 == 0) color or (0xFF shl 24) else color, true)
        g.font = Font(Font.MONOSPACED, Font.PLAIN, Math.max(1, Math.round(9 * matrices.scale)))
        g.drawString(text, px, py + Math.round(8 * matrices.scale))
        return x + tr.method_1727(s)
    }

    fun method_51439(tr: class_327, t: class_2561, x: Int, y: Int, color: Int, shadow: Boolean) =
        method_51433(tr, t.getString(), x, y, color, shadow)

    fun method_25303(tr: class_327, s: String, x: Int, y: Int, color: Int) = method_51433(tr, s, x, y, color, true)

    fun method_25300(tr: class_327, s: String, cx: Int, y: Int, color: Int) {
        method_51433(tr, s, cx - tr.method_1727(s) / 2, y, color, true)
    }

    fun method_27534(tr: class_327, t: class_2561, cx: Int, y: Int, color: Int) = method_25300(tr, t.getString(), cx, y, color)

    fun method_51427(stack: class_1799, x: Int, y: Int) {
        if (stack.method_7960()) return
        Main.emit("item ${matrices.x(x)} ${matrices.y(y)} ${stack.method_7909().id} ${stack.method_7947()}")
        // A grey 16 px square stands in for the item's model, which the game renders in its place.
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B.toInt())
    }

    /** The count, when over one. */
    fun method_51431(tr: class_327, stack: class_1799, x: Int, y: Int) {
        val n = stack.method_7947()
        if (n > 1) method_51433(tr, "$n", x + 17 - tr.method_1727("$n"), y + 9, -1, true)
    }
}

abstract class class_339(protected val x: Int, protected val y: Int, protected val w: Int, protected val h: Int, protected val message: class_2561) {
    @JvmField var field_22763 = true
    @JvmField var field_22764 = true
    protected var focused = false

    fun method_25365(f: Boolean) { focused = f }

    fun method_25394(ctx: class_332, mx: Int, my: Int, delta: Float) { if (field_22764) method_48579(ctx, mx, my, delta) }

    protected abstract fun method_48579(ctx: class_332, mx: Int, my: Int, delta: Float)

    open fun method_25402(mx: Double, my: Double, button: Int): Boolean {
        if (!field_22763 || !field_22764 || button != 0 || mx < x || my < y || mx >= x + w || my >= y + h) return false
        method_25348(mx, my)
        return true
    }

    open fun method_25348(mx: Double, my: Double) {}
    open fun method_25400(chr: Char, mods: Int) = false
}

open class class_4185(x: Int, y: Int, w: Int, h: Int, message: class_2561, private val onPress: class_4241) :
    class_339(x, y, w, h, message) {

    fun interface class_4241 { fun onPress(button: class_4185) }

    class class_7840(private val message: class_2561, private val onPress: class_4241) {
        private var dims = intArrayOf(0, 0, 150, 20)
        fun method_46434(x: Int, y: Int, w: Int, h: Int) = apply { dims = intArrayOf(x, y, w, h) }
        fun method_46431() = class_4185(dims[0], dims[1], dims[2], dims[3], message, onPress)
    }

    override fun method_25348(mx: Double, my: Double) = onPress.onPress(this)

    override fun method_48579(ctx: class_332, mx: Int, my: Int, delta: Float) {
        // Plain fills take the place of the game's textured button sprites.
        ctx.method_25294(x, y, x + w, y + h, if (field_22763) 0xFF555555.toInt() else 0xFF2A2A2A.toInt())
        ctx.method_27534(class_310.method_1551().field_1772, message, x + w / 2, y + (h - 8) / 2, -1)
    }

    companion object {
        @JvmStatic fun method_46430(message: class_2561, onPress: class_4241) = class_7840(message, onPress)
    }
}

class class_342(private val tr: class_327, x: Int, y: Int, w: Int, h: Int, text: class_2561) : class_339(x, y, w, h, text) {
    private var value = ""

    fun method_1882() = value

    override fun method_25400(chr: Char, mods: Int): Boolean {
        // Any character is taken while focused, with none of the game's checks for allowed
        // characters, the active flag or its default 32-character limit.
        if (focused) value += chr
        return focused
    }

    override fun method_48579(ctx: class_332, mx: Int, my: Int, delta: Float) {
        ctx.method_25294(x, y, x + w, y + h, 0xFF000000.toInt())
        ctx.method_51433(tr, value, x + 4, y + (h - 8) / 2, 0xE0E0E0, true)
    }
}

open class class_437(@JvmField protected val field_22785: class_2561) {
    @JvmField protected var field_22787: class_310? = null
    @JvmField var field_22789 = 0
    @JvmField var field_22790 = 0
    @JvmField protected var field_22793 = class_310.method_1551().field_1772
    private val children = mutableListOf<class_339>()
    private var focused: class_339? = null

    fun method_25440() = field_22785

    /** Sets the client and size, then lays the screen out between the Fabric init events. */
    fun method_25423(client: class_310, width: Int, height: Int) {
        field_22787 = client
        field_22793 = client.field_1772
        field_22789 = width
        field_22790 = height
        ScreenEvents.fireBeforeInit(client, this, width, height)
        children.clear()
        focused = null
        method_25426()
        ScreenEvents.fireAfterInit(client, this, width, height)
    }

    open fun method_25410(client: class_310, width: Int, height: Int) = method_25423(client, width, height)

    protected open fun method_25426() {}

    fun method_41843() {
        children.clear()
        focused = null
        method_25426()
    }

    protected fun <T : class_339> method_37063(widget: T): T = widget.also { children += it }

    protected fun method_48265(widget: class_339) {
        focused?.method_25365(false)
        focused = widget
        widget.method_25365(true)
    }

    open fun method_25394(ctx: class_332, mx: Int, my: Int, delta: Float) {
        children.toList().forEach { it.method_25394(ctx, mx, my, delta) }
    }

    open fun method_25393() {}
    open fun method_25421() = true
    open fun method_25432() {}
    open fun method_25419() { field_22787?.method_1507(null) }

    open fun method_25404(key: Int, scan: Int, mods: Int): Boolean {
        // Escape closes the screen here without asking method_25421, whereas the game closes only
        // when that returns true.
        if (key == 256) { method_25419(); return true }
        return false
    }

    open fun method_25400(chr: Char, mods: Int) = focused?.method_25400(chr, mods) ?: false

    open fun method_25402(mx: Double, my: Double, button: Int): Boolean {
        val hit = children.toList().firstOrNull { it.method_25402(mx, my, button) } ?: return false
        if (hit in children) method_48265(hit)
        return true
    }

    open fun method_25406(mx: Double, my: Double, button: Int) = false
    open fun method_25403(mx: Double, my: Double, button: Int, dx: Double, dy: Double) = false
}

/**
 * The text argument is dropped, whereas the game's chat screen starts its input line with it.
 */
class class_408(text: String) : class_437(class_2561.method_43470("Chat"))
