/*
 * col passes an OpenTownPayload's name, lines and actions to Col, with a callback that sends
 * TownActionPayload with the clicked index's action and an empty value; updatePayload gives the
 * open screen a fresh column.
 */
package com.syviro.towns.client.gui

import com.syviro.client.gui.ActionListScreen
import com.syviro.client.gui.ActionListScreen.Col
import com.syviro.towns.network.OpenTownPayload
import com.syviro.towns.network.TownActionPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

private fun col(p: OpenTownPayload) = Col(p.name, p.lines, p.actions) { TownActionPayload(p.actions[it], "") }

@Environment(EnvType.CLIENT)
class TownScreen(p: OpenTownPayload) : ActionListScreen("Ville", col(p)) {
    fun updatePayload(p: OpenTownPayload) = show(col(p))
}
