/*
 * col passes Warps, no lines and the warp names to Col; the clicked index picks the warp whose id
 * goes into WarpActionPayload("teleport", id). updatePayload gives the open screen a fresh column.
 */
package com.syviro.warps.client.gui

import com.syviro.client.gui.ActionListScreen
import com.syviro.client.gui.ActionListScreen.Col
import com.syviro.warps.network.OpenWarpsListPayload
import com.syviro.warps.network.WarpActionPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

private fun col(p: OpenWarpsListPayload) =
    Col("Warps", listOf(), p.warps.map { it.name }) { WarpActionPayload("teleport", p.warps[it].id) }

@Environment(EnvType.CLIENT)
class WarpsListScreen(p: OpenWarpsListPayload) : ActionListScreen("Warps", col(p)) {
    fun updatePayload(p: OpenWarpsListPayload) = show(col(p))
}
