package com.syviro.gts.network

import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

private fun id(path: String) = class_2960.method_60655("pokeskies", "gts/$path")

data class OpenGtsPayload(val listings: List<Listing>, val totalListings: Int, val currentPage: Int, val pageSize: Int) : class_8710 {
    data class Listing(val id: String, val seller: String, val stack: class_1799, val name: String, val price: Long, val own: Boolean)
    constructor(buf: class_9129) : this(
        buf.method_34066 { Listing(buf.method_19772(), buf.method_19772(), class_1799.field_49268.decode(buf), buf.method_19772(), buf.readLong(), buf.readBoolean()) },
        buf.method_10816(), buf.method_10816(), buf.method_10816())
    fun write(buf: class_9129) {
        buf.method_34062(listings) { _, l -> buf.method_10814(l.id); buf.method_10814(l.seller); class_1799.field_49268.encode(buf, l.stack); buf.method_10814(l.name); buf.writeLong(l.price); buf.writeBoolean(l.own) }
        buf.method_10804(totalListings); buf.method_10804(currentPage); buf.method_10804(pageSize)
    }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenGtsPayload>(id("open_gts"))
        val STREAM_CODEC: class_9139<class_9129, OpenGtsPayload> = class_9139.method_56438(OpenGtsPayload::write, ::OpenGtsPayload)
    }
}

data class OpenBankPayload(val entries: List<Entry>, val totalEntries: Int, val currentPage: Int, val pageSize: Int) : class_8710 {
    data class Entry(val id: String, val stack: class_1799, val name: String)
    constructor(buf: class_9129) : this(
        buf.method_34066 { Entry(buf.method_19772(), class_1799.field_49268.decode(buf), buf.method_19772()) },
        buf.method_10816(), buf.method_10816(), buf.method_10816())
    fun write(buf: class_9129) {
        buf.method_34062(entries) { _, e -> buf.method_10814(e.id); class_1799.field_49268.encode(buf, e.stack); buf.method_10814(e.name) }
        buf.method_10804(totalEntries); buf.method_10804(currentPage); buf.method_10804(pageSize)
    }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<OpenBankPayload>(id("open_bank"))
        val STREAM_CODEC: class_9139<class_9129, OpenBankPayload> = class_9139.method_56438(OpenBankPayload::write, ::OpenBankPayload)
    }
}

data class RequestGtsPagePayload(val page: Int) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_10816())
    fun write(buf: class_9129) { buf.method_10804(page) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<RequestGtsPagePayload>(id("request_gts_page"))
        val STREAM_CODEC: class_9139<class_9129, RequestGtsPagePayload> = class_9139.method_56438(RequestGtsPagePayload::write, ::RequestGtsPagePayload)
    }
}

data class BuyGtsListingPayload(val listingId: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(listingId) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<BuyGtsListingPayload>(id("buy_gts_listing"))
        val STREAM_CODEC: class_9139<class_9129, BuyGtsListingPayload> = class_9139.method_56438(BuyGtsListingPayload::write, ::BuyGtsListingPayload)
    }
}

data class CancelListingPayload(val listingId: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(listingId) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<CancelListingPayload>(id("cancel_listing"))
        val STREAM_CODEC: class_9139<class_9129, CancelListingPayload> = class_9139.method_56438(CancelListingPayload::write, ::CancelListingPayload)
    }
}

data class RequestBankPagePayload(val page: Int) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_10816())
    fun write(buf: class_9129) { buf.method_10804(page) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<RequestBankPagePayload>(id("request_bank_page"))
        val STREAM_CODEC: class_9139<class_9129, RequestBankPagePayload> = class_9139.method_56438(RequestBankPagePayload::write, ::RequestBankPagePayload)
    }
}

data class WithdrawBankPayload(val entryId: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(entryId) }
    override fun method_56479() = TYPE
    companion object {
        val TYPE = class_8710.class_9154<WithdrawBankPayload>(id("withdraw_bank"))
        val STREAM_CODEC: class_9139<class_9129, WithdrawBankPayload> = class_9139.method_56438(WithdrawBankPayload::write, ::WithdrawBankPayload)
    }
}
