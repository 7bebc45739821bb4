/*
 * Paged GTS screens. The base class lays out rows with an icon, text and one action button, plus
 * page buttons and a page counter. Subclasses provide the rows and the page request payload. The
 * server answers a request with a new payload, which is applied through updatePayload, so paging
 * always goes through the server.
 */
package com.syviro.gts.client.gui

import com.syviro.gts.network.BuyGtsListingPayload
import com.syviro.gts.network.CancelListingPayload
import com.syviro.gts.network.OpenBankPayload
import com.syviro.gts.network.OpenGtsPayload
import com.syviro.gts.network.RequestBankPagePayload
import com.syviro.gts.network.RequestGtsPagePayload
import com.syviro.gts.network.WithdrawBankPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_8710

// A page of rows (icon, text, one button); "<" and ">" send request(page ∓ 1).
@Environment(EnvType.CLIENT)
abstract class GtsPagedScreen(title: String, private var total: Int, private var page: Int, private var size: Int) :
    class_437(class_2561.method_43470(title)) {
    /**
     * One row: the icon, the text, the button label, and the payload the button sends.
     */
    class Row(val stack: class_1799, val text: String, val label: String, val action: class_8710)

    /**
     * Filled during init, so the buttons and the drawn rows come from the same list until the next
     * init.
     */
    private var rows = listOf<Row>()
    /**
     * Rounds up. Total 45 with size 10 gives 5 pages, and total 0 gives 1.
     */
    private val pages get() = maxOf(1, (total + size - 1) / maxOf(1, size))

    abstract fun rows(): List<Row>
    abstract fun request(page: Int): class_8710

    /**
     * Stores the new counts and calls method_41843, which runs init again and so calls rows()
     * again.
     */
    protected fun update(total: Int, page: Int, size: Int) {
        this.total = total; this.page = page; this.size = size
        method_41843()
    }

    private fun button(label: String, x: Int, y: Int, w: Int, action: class_8710) = method_37063(
        class_4185.method_46430(class_2561.method_43470(label)) { ClientPlayNetworking.send(action) }.method_46434(x, y, w, 20).method_46431())

    override fun method_25426() {
        val cx = field_22789 / 2
        rows = rows()
        // Row buttons are 80 wide on the right. Each one sends its row's payload as it was when
        // built.
        rows.forEachIndexed { i, r -> button(r.label, cx + 120, 30 + i * 22, 80, r.action) }
        val y = field_22790 - 28
        // request(page - 1) is built even on page 0, where it would be -1, but the button is
        // inactive there.
        button("<", cx - 80, y, 20, request(page - 1)).field_22763 = page > 0
        // Inactive on the last page, which is pages - 1 because pages are 0-based.
        button(">", cx + 60, y, 20, request(page + 1)).field_22763 = page < pages - 1
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        val cx = field_22789 / 2
        g.method_27534(field_22793, field_22785, cx, 10, -1)
        rows.forEachIndexed { i, r ->
            g.method_51427(r.stack, cx - 200, 32 + i * 22)
            g.method_51433(field_22793, r.text, cx - 180, 36 + i * 22, -1, false)
        }
        // Shown 1-based: page 0 of 5 reads "Page 1 / 5".
        g.method_25300(field_22793, "Page ${page + 1} / $pages", cx, field_22790 - 22, -1)
    }
}

@Environment(EnvType.CLIENT)
class GtsScreen(private var listings: List<OpenGtsPayload.Listing>, totalListings: Int, currentPage: Int, pageSize: Int) :
    GtsPagedScreen("GTS", totalListings, currentPage, pageSize) {
    /**
     * Sets listings before update, because update runs init, which reads rows().
     */
    fun updatePayload(p: OpenGtsPayload) {
        listings = p.listings
        update(p.totalListings, p.currentPage, p.pageSize)
    }

    /**
     * Your own listings get a button that sends CancelListingPayload. Others get a button that
     * sends BuyGtsListingPayload.
     */
    override fun rows() = listings.map {
        Row(it.stack, "${it.name} §7${it.seller} §e${it.price}", if (it.own) "Retirer" else "Acheter",
            if (it.own) CancelListingPayload(it.id) else BuyGtsListingPayload(it.id))
    }

    override fun request(page: Int) = RequestGtsPagePayload(page)
}

@Environment(EnvType.CLIENT)
class GtsBankScreen(private var entries: List<OpenBankPayload.Entry>, totalEntries: Int, currentPage: Int, pageSize: Int) :
    GtsPagedScreen("Banque GTS", totalEntries, currentPage, pageSize) {
    /**
     * Sets entries before update, for the same reason as in GtsScreen: update runs init, which
     * reads rows().
     */
    fun updatePayload(p: OpenBankPayload) {
        entries = p.entries
        update(p.totalEntries, p.currentPage, p.pageSize)
    }

    /**
     * Every bank entry gets a button that sends WithdrawBankPayload with its id.
     */
    override fun rows() = entries.map { Row(it.stack, it.name, "Récupérer", WithdrawBankPayload(it.id)) }

    override fun request(page: Int) = RequestBankPagePayload(page)
}
