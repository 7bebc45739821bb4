/*
 * Carries the hunt and breeding menu contents to the client and the chosen action back. The two
 * open payloads share one layout of two string lists and differ only in type id. HuntActionPayload
 * sends the action text plus a tag naming its column.
 */
package com.syviro.hunts.network

import com.syviro.network.Reg
import com.syviro.network.readStrings
import com.syviro.network.writeStrings
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenHuntsMenuPayload(val lines: List<String>, val actions: List<String>) : class_8710 {
    /**
     * lines is read before actions, the same order write uses.
     */
    constructor(b: class_9129) : this(b.readStrings(), b.readStrings())
    fun write(b: class_9129) { b.writeStrings(lines); b.writeStrings(actions) }
    override fun method_56479() = TYPE
    companion object : Reg<OpenHuntsMenuPayload>("hunts/open_hunts_menu", OpenHuntsMenuPayload::write, ::OpenHuntsMenuPayload)
}

data class OpenBreedMenuPayload(val lines: List<String>, val actions: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.readStrings(), b.readStrings())
    fun write(b: class_9129) { b.writeStrings(lines); b.writeStrings(actions) }
    override fun method_56479() = TYPE
    companion object : Reg<OpenBreedMenuPayload>("hunts/open_breed_menu", OpenBreedMenuPayload::write, ::OpenBreedMenuPayload)
}

/**
 * When built by HuntsMenuScreen, value is "hunt" or "breed".
 */
data class HuntActionPayload(val action: String, val value: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772())
    fun write(b: class_9129) { b.method_10814(action); b.method_10814(value) }
    override fun method_56479() = TYPE
    companion object : Reg<HuntActionPayload>("hunts/hunt_action", HuntActionPayload::write, ::HuntActionPayload)
}
