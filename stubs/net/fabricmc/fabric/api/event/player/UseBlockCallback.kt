// Stand-in of the Fabric API use-block callback: the first result that is not PASS wins.
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_3965

fun interface UseBlockCallback {
    fun interact(player: class_1657, world: class_1937, hand: class_1268, hitResult: class_3965): class_1269

    companion object {
        @JvmField val EVENT = Event<UseBlockCallback> { ls ->
            UseBlockCallback { p, w, h, hit ->
                ls.map { it.interact(p, w, h, hit) }.firstOrNull { it != class_1269.field_5811 } ?: class_1269.field_5811
            }
        }
    }
}
