/*
 * col passes an OpenPlasmaTeamPayload's name, lines and actions to Col, with a callback that gets
 * the clicked index and sends PlasmaTeamActionPayload with that action and an empty value;
 * updatePayload gives the open screen a fresh column.
 */
package com.syviro.team.client.gui

import com.syviro.client.gui.ActionListScreen
import com.syviro.client.gui.ActionListScreen.Col
import com.syviro.team.network.OpenPlasmaTeamPayload
import com.syviro.team.network.PlasmaTeamActionPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

private fun col(p: OpenPlasmaTeamPayload) = Col(p.name, p.lines, p.actions) { PlasmaTeamActionPayload(p.actions[it], "") }

@Environment(EnvType.CLIENT)
class PlasmaTeamScreen(p: OpenPlasmaTeamPayload) : ActionListScreen("Équipe", col(p)) {
    fun updatePayload(p: OpenPlasmaTeamPayload) = show(col(p))
}
