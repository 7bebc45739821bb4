// Stand-in of the Fabric API client networking: receivers by payload id; send encodes with the
// C2S codec registered for the payload's id and hands the payload to the stand-in game loop.
package net.fabricmc.fabric.api.client.networking.v1

import io.netty.buffer.Unpooled
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_746
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139
import net.minecraft.client.main.Main

object ClientPlayNetworking {
    interface Context {
        fun client(): class_310
        fun player(): class_746
    }

    fun interface PlayPayloadHandler<T : class_8710> { fun receive(payload: T, context: Context) }

    private val receivers = HashMap<class_2960, PlayPayloadHandler<*>>()

    @JvmStatic fun <T : class_8710> registerGlobalReceiver(type: class_8710.class_9154<T>, handler: PlayPayloadHandler<T>): Boolean =
        receivers.putIfAbsent(type.id, handler) == null

    /** Decodes the bytes the server sent for [id] and hands the payload to its receiver. */
    @Suppress("UNCHECKED_CAST")
    fun deliver(id: class_2960, bytes: ByteArray) {
        val codec = PayloadTypeRegistry.playS2C().codec(id) ?: error("No S2C codec for $id")
        val buf = class_9129(Unpooled.wrappedBuffer(bytes))
        val payload = codec.decode(buf)
        check(buf.parent.readableBytes() == 0) { "${buf.parent.readableBytes()} bytes left after $id" }
        val handler = receivers[id] as? PlayPayloadHandler<class_8710> ?: error("No receiver for $id")
        val client = class_310.method_1551()
        handler.receive(payload, object : Context {
            override fun client() = client
            override fun player() = client.field_1724!!
        })
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun send(payload: class_8710) {
        val id = payload.method_56479().id
        val codec = PayloadTypeRegistry.playC2S().codec(id) as? class_9139<in class_9129, class_8710>
            ?: throw IllegalArgumentException("Payload $id is not registered to be sent")
        codec.encode(class_9129(Unpooled.buffer()), payload)
        Main.emit("sent $id $payload")
    }
}
