/*
 * Defines the trading and bank messages. The two open payloads carry one page of rows plus paging
 * numbers. The five request payloads send back a page number or a row id. Each payload reads
 * itself in its buffer constructor and writes itself in write, and its companion Reg builds the
 * type id and codec from that pair. The constructor must read fields in exactly the order write
 * emits them, because nothing in the stream marks field boundaries.
 */
package com.syviro.gts.network

import com.syviro.network.Reg
import net.minecraft.class_1799
import net.minecraft.class_8710
import net.minecraft.class_9129

/**
 * totalListings, currentPage and pageSize come after the list, so the list size gives only this
 * page's row count and not the number of pages.
 */
data class OpenGtsPayload(val listings: List<Listing>, val totalListings: Int, val currentPage: Int, val pageSize: Int) : class_8710 {
    data class Listing(val id: String, val seller: String, val stack: class_1799, val name: String, val price: Long, val own: Boolean)
    /**
     * Each listing is read as id, seller, stack, name, price, own, matching the lambda in write,
     * and the three paging ints follow the whole list.
     */
    constructor(buf: class_9129) : this(
        buf.method_34066 { Listing(buf.method_19772(), buf.method_19772(), class_1799.field_49268.decode(buf), buf.method_19772(), buf.readLong(), buf.readBoolean()) },
        buf.method_10816(), buf.method_10816(), buf.method_10816())
    fun write(buf: class_9129) {
        // Stacks go through the same field_49268 codec that the constructor decodes with, and
        // price is written as a full long.
        buf.method_34062(listings) { _, l -> buf.method_10814(l.id); buf.method_10814(l.seller); class_1799.field_49268.encode(buf, l.stack); buf.method_10814(l.name); buf.writeLong(l.price); buf.writeBoolean(l.own) }
        buf.method_10804(totalListings); buf.method_10804(currentPage); buf.method_10804(pageSize)
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenGtsPayload>("gts/open_gts", OpenGtsPayload::write, ::OpenGtsPayload)
}

data class OpenBankPayload(val entries: List<Entry>, val totalEntries: Int, val currentPage: Int, val pageSize: Int) : class_8710 {
    data class Entry(val id: String, val stack: class_1799, val name: String)
    /**
     * A bank entry carries only id, stack and name in that order, followed by the same three
     * paging ints as the listing page.
     */
    constructor(buf: class_9129) : this(
        buf.method_34066 { Entry(buf.method_19772(), class_1799.field_49268.decode(buf), buf.method_19772()) },
        buf.method_10816(), buf.method_10816(), buf.method_10816())
    fun write(buf: class_9129) {
        buf.method_34062(entries) { _, e -> buf.method_10814(e.id); class_1799.field_49268.encode(buf, e.stack); buf.method_10814(e.name) }
        buf.method_10804(totalEntries); buf.method_10804(currentPage); buf.method_10804(pageSize)
    }
    override fun method_56479() = TYPE
    companion object : Reg<OpenBankPayload>("gts/open_bank", OpenBankPayload::write, ::OpenBankPayload)
}

data class RequestGtsPagePayload(val page: Int) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_10816())
    fun write(buf: class_9129) { buf.method_10804(page) }
    override fun method_56479() = TYPE
    companion object : Reg<RequestGtsPagePayload>("gts/request_gts_page", RequestGtsPagePayload::write, ::RequestGtsPagePayload)
}

/**
 * The wire form is that single string. CancelListingPayload and WithdrawBankPayload share this
 * layout and differ only in type id.
 */
data class BuyGtsListingPayload(val listingId: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(listingId) }
    override fun method_56479() = TYPE
    companion object : Reg<BuyGtsListingPayload>("gts/buy_gts_listing", BuyGtsListingPayload::write, ::BuyGtsListingPayload)
}

data class CancelListingPayload(val listingId: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(listingId) }
    override fun method_56479() = TYPE
    companion object : Reg<CancelListingPayload>("gts/cancel_listing", CancelListingPayload::write, ::CancelListingPayload)
}

data class RequestBankPagePayload(val page: Int) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_10816())
    fun write(buf: class_9129) { buf.method_10804(page) }
    override fun method_56479() = TYPE
    companion object : Reg<RequestBankPagePayload>("gts/request_bank_page", RequestBankPagePayload::write, ::RequestBankPagePayload)
}

data class WithdrawBankPayload(val entryId: String) : class_8710 {
    constructor(buf: class_9129) : this(buf.method_19772())
    fun write(buf: class_9129) { buf.method_10814(entryId) }
    override fun method_56479() = TYPE
    companion object : Reg<WithdrawBankPayload>("gts/withdraw_bank", WithdrawBankPayload::write, ::WithdrawBankPayload)
}
