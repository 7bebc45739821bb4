/*
 * Carries a shop page to the client (title, balance and offers) and action and value pairs back,
 * such as ShopScreen's "buy" with an offer id.
 */
package com.syviro.shop.network

import com.syviro.network.Reg
import net.minecraft.class_1799
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenShopPayload(val title: String, val balance: Long, val offers: List<Offer>) : class_8710 {
    data class Offer(val id: String, val stack: class_1799, val price: Long)
    constructor(buf: class_9129) : this(buf.method_19772(), buf.readLong(),
        buf.method_34066 { Offer(buf.method_19772(), class_1799.field_49268.decode(buf), buf.readLong()) })
    fun write(buf: class_9129) {
        buf.method_10814(title); buf.writeLong(balance)
        buf.method_34062(offers) { _, o -> buf.method_10814(o.id); class_1799.field_49268.encode(buf, o.stack); buf.writeLong(o.price) }
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenShopPayload>("shop/open_shop", OpenShopPayload::write, ::OpenShopPayload)
}

/**
 * Uses the same two-string layout as the battle pass and hunt action payloads, under its own type
 * id.
 */
data class ShopActionPayload(val action: String, val value: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772(), buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(action); buf.method_10814(value) }
    override fun method_56479() = TYPE
    companion object : Reg<ShopActionPayload>("shop/shop_action", ShopActionPayload::write, ::ShopActionPayload)
}
