// Stand-in of the Fabric API payload type registry: one codec an id and a direction.
package net.fabricmc.fabric.api.networking.v1

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

class PayloadTypeRegistry private constructor() {
    private val codecs = HashMap<class_2960, class_9139<in class_9129, out class_8710>>()

    /**
     * Returns nothing in this stub, unlike Fabric API, which returns the given id.
     */
    fun <T : class_8710> register(id: class_8710.class_9154<T>, codec: class_9139<in class_9129, T>) {
        require(codecs.putIfAbsent(id.id, codec) == null) { "Packet type ${id.id} is already registered!" }
    }

    fun codec(id: class_2960) = codecs[id]

    companion object {
        private val S2C = PayloadTypeRegistry()
        private val C2S = PayloadTypeRegistry()
        @JvmStatic fun playS2C() = S2C
        @JvmStatic fun playC2S() = C2S
    }
}
