/*
 * Carries the kit menu: the server opens a grid menu and the client answers with clicks and a
 * close, each tagged with menuId. All three match the guis menu payloads field for field in byte
 * layout. Only the type ids under kits differ, and those ids are what keep the two sets apart.
 */
package com.syviro.kits.network

import com.syviro.network.Reg
import net.minecraft.class_1799
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenClientKitMenuPayload(val menuId: String, val title: String, val rows: Int, val items: List<Entry>, val renderStyle: String) : class_8710 {
    /**
     * itemKey takes the place of key in the guis Entry, and slot is written after it and before
     * the stack.
     */
    data class Entry(val itemKey: String, val slot: Int, val stack: class_1799)
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772(), b.method_10816(),
        b.method_34066 { Entry(b.method_19772(), b.method_10816(), class_1799.field_49268.decode(b)) }, b.method_19772())
    fun write(b: class_9129) {
        b.method_10814(menuId); b.method_10814(title); b.method_10804(rows)
        b.method_34062(items) { _, e -> b.method_10814(e.itemKey); b.method_10804(e.slot); class_1799.field_49268.encode(b, e.stack) }
        b.method_10814(renderStyle)
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenClientKitMenuPayload>("kits/open_client_kit_menu", OpenClientKitMenuPayload::write, ::OpenClientKitMenuPayload)
}

data class KitMenuClickPayload(val menuId: String, val key: String, val buttonEnum: Int) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772(), b.method_10816())
    /**
     * buttonEnum is written as an int after the two strings.
     */
    fun write(b: class_9129) { b.method_10814(menuId); b.method_10814(key); b.method_10804(buttonEnum) }
    override fun method_56479() = TYPE
    companion object : Reg<KitMenuClickPayload>("kits/kit_menu_click", KitMenuClickPayload::write, ::KitMenuClickPayload)
}

data class CloseKitMenuPayload(val menuId: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772())
    fun write(b: class_9129) { b.method_10814(menuId) }
    override fun method_56479() = TYPE
    companion object : Reg<CloseKitMenuPayload>("kits/close_kit_menu", CloseKitMenuPayload::write, ::CloseKitMenuPayload)
}
