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

// Rows (icon, text, one button) of one page; "<" and ">" send request(page ∓ 1).
@Environment(EnvType.CLIENT)
abstract class GtsPagedScreen(title: String, private val request: (Int) -> class_8710) : class_437(class_2561.method_43470(title)) {
    class Row(val stack: class_1799, val text: String, val label: String, val action: class_8710)

    private var rows = listOf<Row>()
    private var page = 0
    private var pages = 1

    protected fun show(rows: List<Row>, total: Int, page: Int, pageSize: Int) {
        this.rows = rows
        this.page = page
        pages = maxOf(1, (total + pageSize - 1) / maxOf(1, pageSize))
    }

    private fun button(label: String, x: Int, y: Int, w: Int, action: class_8710) = method_37063(
        class_4185.method_46430(class_2561.method_43470(label)) { ClientPlayNetworking.send(action) }.method_46434(x, y, w, 20).method_46431())

    override fun method_25426() {
        val cx = field_22789 / 2
        rows.forEachIndexed { i, r -> button(r.label, cx + 120, 30 + i * 22, 80, r.action) }
        val y = field_22790 - 28
        button("<", cx - 80, y, 20, request(page - 1)).field_22763 = page > 0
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
        g.method_25300(field_22793, "Page ${page + 1} / $pages", cx, field_22790 - 22, -1)
    }
}

@Environment(EnvType.CLIENT)
class GtsScreen(listings: List<OpenGtsPayload.Listing>, totalListings: Int, currentPage: Int, pageSize: Int) :
    GtsPagedScreen("GTS", { RequestGtsPagePayload(it) }) {
    init {
        load(listings, totalListings, currentPage, pageSize)
    }

    fun updatePayload(p: OpenGtsPayload) {
        load(p.listings, p.totalListings, p.currentPage, p.pageSize)
        method_41843()
    }

    private fun load(listings: List<OpenGtsPayload.Listing>, total: Int, page: Int, size: Int) = show(listings.map {
        Row(it.stack, "${it.name} §7${it.seller} §e${it.price}", if (it.own) "Retirer" else "Acheter",
            if (it.own) CancelListingPayload(it.id) else BuyGtsListingPayload(it.id))
    }, total, page, size)
}

@Environment(EnvType.CLIENT)
class GtsBankScreen(entries: List<OpenBankPayload.Entry>, totalEntries: Int, currentPage: Int, pageSize: Int) :
    GtsPagedScreen("Banque GTS", { RequestBankPagePayload(it) }) {
    init {
        load(entries, totalEntries, currentPage, pageSize)
    }

    fun updatePayload(p: OpenBankPayload) {
        load(p.entries, p.totalEntries, p.currentPage, p.pageSize)
        method_41843()
    }

    private fun load(entries: List<OpenBankPayload.Entry>, total: Int, page: Int, size: Int) =
        show(entries.map { Row(it.stack, it.name, "Récupérer", WithdrawBankPayload(it.id)) }, total, page, size)
}
