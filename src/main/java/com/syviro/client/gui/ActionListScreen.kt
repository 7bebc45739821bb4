/*
 * Base client screen that splits the width into equal columns. Each column shows a heading, text
 * lines and a stack of buttons. A button sends whatever payload its column's send builds from the
 * button's index. show swaps the columns at runtime, and both init and render use the same list.
 */
package com.syviro.client.gui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_8710

/** Columns side by side: a heading, lines, then a button an action, which sends send(its index). */
@Environment(EnvType.CLIENT)
open class ActionListScreen(title: String, vararg c: Col) : class_437(class_2561.method_43470(title)) {
    /**
     * A send that returns null gives a button that does nothing, which is the default.
     */
    class Col(val head: String, val lines: List<String>, val actions: List<String> = listOf(), val send: (Int) -> class_8710? = { null })

    private var cols = c.toList()

    /**
     * Replaces the columns and calls method_41843, so the buttons are built again from the new
     * list.
     */
    protected fun show(vararg c: Col) { cols = c.toList(); method_41843() }

    /**
     * The centre of column i among equal slices of the width. For width 400 and two columns, this
     * gives 100 and 300.
     */
    private fun cx(i: Int) = field_22789 * (2 * i + 1) / (2 * cols.size)

    /**
     * Buttons are 120 wide, centred on their column, and start below that column's lines. With 3
     * lines, the first button is at y 80 and the next at 102.
     */
    override fun method_25426() = cols.forEachIndexed { i, c ->
        c.actions.forEachIndexed { j, a ->
            method_37063(class_4185.method_46430(class_2561.method_43470(a)) { c.send(j)?.let { ClientPlayNetworking.send(it) } }
                .method_46434(cx(i) - 60, 44 + 12 * c.lines.size + 22 * j, 120, 20).method_46431())
        }
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, d: Float) {
        super.method_25394(g, mx, my, d)
        cols.forEachIndexed { i, c ->
            g.method_25300(field_22793, c.head, cx(i), 16, -1)
            c.lines.forEachIndexed { j, s -> g.method_25300(field_22793, s, cx(i), 36 + 12 * j, -1) }
        }
    }
}
