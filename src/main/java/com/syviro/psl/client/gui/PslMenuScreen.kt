/*
 * Shows the info payload as one column; p.title is both the header and the screen title.
 */
package com.syviro.psl.client.gui

import com.syviro.client.gui.ActionListScreen
import com.syviro.psl.network.PslInfoPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class PslMenuScreen(p: PslInfoPayload) : ActionListScreen(p.title, Col(p.title, p.lines))
