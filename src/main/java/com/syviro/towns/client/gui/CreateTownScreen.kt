/*
 * Form for a town name: a text field and a Créer button, both 150 wide at x = field_22789 / 2 -
 * 75. The button trims the field; a non-empty name sends TownActionPayload("create", name) and
 * closes the form, while an empty or all-space name sends nothing and leaves it open.
 */
package com.syviro.towns.client.gui

import com.syviro.towns.network.TownActionPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_342
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class CreateTownScreen : class_437(class_2561.method_43470("Créer une ville")) {
    override fun method_25426() {
        // With 480 for field_22789, x is 165, so both widgets span 165 to 315 and the field covers
        // rows 40 to 60.
        val x = field_22789 / 2 - 75
        val name = method_37063(class_342(field_22793, x, 40, 150, 20, class_2561.method_43470("Nom")))
        method_37063(class_4185.method_46430(class_2561.method_43470("Créer")) {
            val n = name.method_1882().trim()
            if (n != "") { ClientPlayNetworking.send(TownActionPayload("create", n)); method_25419() }
        }.method_46434(x, 66, 150, 20).method_46431())
        method_48265(name)
    }

    override fun method_25394(g: class_332, mx: Int, my: Int, d: Float) {
        super.method_25394(g, mx, my, d)
        g.method_27534(field_22793, field_22785, field_22789 / 2, 16, -1)
    }
}
