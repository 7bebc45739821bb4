/*
 * Gives every payload companion a type id and a stream codec built from one path, writer and
 * reader, plus helpers for string lists.
 */
package com.syviro.network

import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

/** Companion base of the payloads: id `pokeskies:<path>` and codec. */
open class Reg<T : class_8710>(path: String, w: (T, class_9129) -> Unit, r: (class_9129) -> T) {
    val TYPE = class_8710.class_9154<T>(class_2960.method_60655("pokeskies", path))
    val STREAM_CODEC: class_9139<class_9129, T> = class_9139.method_56438({ v, b -> w(v, b) }, { r(it) })
}

/**
 * Reads back exactly the form that writeStrings writes.
 */
fun class_2540.readStrings(): List<String> = method_34066 { it.method_19772() }
fun class_2540.writeStrings(l: List<String>) = method_34062(l) { b, s -> b.method_10814(s) }
