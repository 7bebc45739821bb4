package com.syviro.shop.network

import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class OpenShopPayload(val title: String, val balance: Long, val offers: List<Offer>) : class_8710 {
    data class Offer(val id: String, val stack: class_1799, val price: Long)
    constructor(buf: class_9129) : this(buf.method_19772(), buf.readLong(),
        buf.method_34066 { Offer(buf.method_19772(), class_1799.field_49268.decode(buf), buf.readLong()) })
    fun write(buf: class_9129) {
        buf.method_10814(title); buf.writeLong(balance)
        buf.method_34062(offers) { _, o -> buf.method_10814(o.id); class_1799.field_49268.encode(buf, o.stack); buf.writeLong(o.price) }
    }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenShopPayload>(class_2960.method_60655("pokeskies", "shop/open_shop"))
        val STREAM_CODEC: class_9139<class_9129, OpenShopPayload> = class_9139.method_56438(OpenShopPayload::write, ::OpenShopPayload)
    }
}

data class ShopActionPayload(val action: String, val value: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772(), buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(action); buf.method_10814(value) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<ShopActionPayload>(class_2960.method_60655("pokeskies", "shop/shop_action"))
        val STREAM_CODEC: class_9139<class_9129, ShopActionPayload> = class_9139.method_56438(ShopActionPayload::write, ::ShopActionPayload)
    }
}
