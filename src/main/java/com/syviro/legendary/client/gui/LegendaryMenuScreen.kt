/*
 * Shows the legendary menu lines as a single column titled Légendaires, with no action list
 * passed.
 */
package com.syviro.legendary.client.gui

import com.syviro.client.gui.ActionListScreen
import com.syviro.legendary.network.OpenLegendaryMenuPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class LegendaryMenuScreen(p: OpenLegendaryMenuPayload) : ActionListScreen("Légendaires", Col("Légendaires", p.lines))
