/*
 * While placementActive is true, each block use sends the hit's position and the current aspects
 * in a PlacePreviewPayload and returns field_5812, ending the callback chain; otherwise field_5811
 * lets the use go on.
 */
package com.syviro.skin.client

import com.syviro.skin.network.PlacePreviewPayload
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.minecraft.class_1269

object PlasmaLookupController {
    var aspects = emptyList<String>()
    var placementActive = false

    fun register() = UseBlockCallback.EVENT.register { _, _, _, hit ->
        if (!placementActive) class_1269.field_5811
        else {
            ClientPlayNetworking.send(PlacePreviewPayload(hit.method_17777(), aspects))
            class_1269.field_5812
        }
    }
}
