/*
 * Two arena payloads. One wraps a menu payload from the guis package and hands its encoding to
 * that payload; the other carries a menu id, a key and a button number. Each class is read from a
 * buffer by its secondary constructor and written by write, and its Reg companion binds both to an
 * id.
 */
package com.syviro.arena.network

import com.syviro.network.Reg
import net.minecraft.class_8710
import net.minecraft.class_9129
import com.syviro.guis.network.OpenClientMenuPayload as Menu

data class OpenClientMenuPayload(val menu: Menu) : class_8710 {
    constructor(b: class_9129) : this(Menu(b))
    fun write(b: class_9129) { menu.write(b) }
    fun toSkiesPayload() = menu
    override fun method_56479() = TYPE
    companion object : Reg<OpenClientMenuPayload>("arena/open_client_menu", OpenClientMenuPayload::write, ::OpenClientMenuPayload)
}

data class MenuClickPayload(val menuId: String, val key: String, val buttonEnum: Int) : class_8710 {
    /**
     * Reads the fields in the same order write puts them. Reordering either side shifts every
     * later field.
     */
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772(), b.method_10816())
    fun write(b: class_9129) { b.method_10814(menuId); b.method_10814(key); b.method_10804(buttonEnum) }
    override fun method_56479() = TYPE
    companion object : Reg<MenuClickPayload>("arena/menu_click", MenuClickPayload::write, ::MenuClickPayload)
}
