// Stand-in of Minecraft 1.21.1 (intermediary names): identifiers, text, items, block positions,
// payloads, codecs and byte buffers. Only the members this mod calls.
package net.minecraft

import io.netty.buffer.ByteBuf
import java.nio.charset.StandardCharsets

data class class_2960(val ns: String, val path: String) {
    override fun toString() = "$ns:$path"

    companion object {
        private val NS = Regex("[a-z0-9_.-]+")
        private val PATH = Regex("[a-z0-9_./-]+")

        @JvmStatic fun method_60655(ns: String, path: String): class_2960 {
            require(NS.matches(ns) && PATH.matches(path)) { "Non [a-z0-9/._-] character in $ns:$path" }
            return class_2960(ns, path)
        }

        /** Null for a malformed id; a bare path takes the "minecraft" namespace. */
        @JvmStatic fun method_12829(s: String): class_2960? {
            val ns = if (':' in s) s.substringBefore(':') else "minecraft"
            val path = s.substringAfter(':')
            // A leading colon leaves an empty namespace here, so ":foo" gives null, whereas the
            // game's parser reads it as minecraft:foo.
            return if (NS.matches(ns) && PATH.matches(path)) class_2960(ns, path) else null
        }
    }
}

interface class_2561 {
    fun getString(): String

    companion object {
        @JvmStatic fun method_43470(s: String) = class_5250(s)
    }
}

class class_5250(private val s: String) : class_2561 {
    override fun getString() = s
    override fun toString() = s
}

interface class_1935

class class_1792(val id: class_2960) : class_1935

class class_7922<T : Any>(private val make: (class_2960) -> T) {
    private val entries = HashMap<class_2960, T>()
    /** Every well-formed id names an entry in this stand-in. */
    fun method_10223(id: class_2960): T = entries.getOrPut(id) { make(id) }
    fun method_17966(id: class_2960): java.util.Optional<T> = java.util.Optional.of(method_10223(id))
}

object class_7923 {
    @JvmField val field_41178 = class_7922(::class_1792)
}

object class_1802 {
    @JvmField val field_8162 = class_7923.field_41178.method_10223(class_2960("minecraft", "air"))
    @JvmField val field_8407 = class_7923.field_41178.method_10223(class_2960("minecraft", "paper"))
}

class class_1799(item: class_1935, private val count: Int) {
    private val item = item as class_1792
    fun method_7909() = item
    fun method_7947() = count
    fun method_7960() = count <= 0 || item == class_1802.field_8162
    /** Stand-in name: the item path, "_" as spaces, first letter upper case. */
    fun method_7964(): class_2561 =
        class_5250(item.id.path.replace('_', ' ').replaceFirstChar { it.uppercase() })
    override fun toString() = "$count ${item.id}"

    companion object {
        @JvmField val field_8037 = class_1799(class_1802.field_8162, 0)

        /** Count as a var int (0 = empty), then the item id. */
        @JvmField val field_49268: class_9139<class_9129, class_1799> = class_9139.method_56438({ s, b ->
            if (s.method_7960()) b.method_10804(0)
            else { b.method_10804(s.count); b.method_10814(s.item.id.toString()) }
        }, { b ->
            val n = b.method_10816()
            // The item travels here as its id string with no data components, whereas the game
            // sends the item's registry number followed by its component changes.
            if (n <= 0) field_8037
            else class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(b.method_19772())!!), n)
        })
    }
}

class class_2338(private val x: Int, private val y: Int, private val z: Int) {
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
    override fun equals(other: Any?) = other is class_2338 && x == other.x && y == other.y && z == other.z
    override fun hashCode() = (y + z * 31) * 31 + x
    override fun toString() = "BlockPos{x=$x, y=$y, z=$z}"
}

class class_3965(private val pos: class_2338) {
    fun method_17777() = pos
}

open class class_1937
enum class class_1268 { field_5808 }
enum class class_1269 { field_5812, field_5811 }

interface class_8710 {
    fun method_56479(): class_9154<out class_8710>

    data class class_9154<T : class_8710>(val id: class_2960)
}

fun interface class_9141<B, T> { fun decode(buf: B): T }
fun interface class_9142<B, T> { fun encode(buf: B, value: T) }
fun interface class_9143<B, T> { fun encode(value: T, buf: B) }

interface class_9139<B, V> : class_9141<B, V>, class_9142<B, V> {
    companion object {
        @JvmStatic fun <B, V> method_56438(encoder: class_9143<B, V>, decoder: class_9141<B, V>) = object : class_9139<B, V> {
            override fun decode(buf: B) = decoder.decode(buf)
            override fun encode(buf: B, value: V) = encoder.encode(value, buf)
        }

        @JvmStatic fun <B, V> method_56431(value: V) = object : class_9139<B, V> {
            override fun decode(buf: B) = value
            override fun encode(buf: B, value: V) {}
        }
    }
}

/** Over a Netty buffer, in the game's wire format. */
open class class_2540(val parent: ByteBuf) {
    fun method_10804(v: Int): class_2540 {
        var n = v
        while (n and 0x7F.inv() != 0) { parent.writeByte(n and 0x7F or 0x80); n = n ushr 7 }
        parent.writeByte(n)
        return this
    }

    fun method_10816(): Int {
        var v = 0
        var shift = 0
        while (true) {
            val b = parent.readByte().toInt()
            v = v or (b and 0x7F shl shift)
            if (b and 0x80 == 0) return v
            shift += 7
            if (shift >= 35) throw IllegalArgumentException("VarInt too big")
        }
    }

    fun method_10814(s: String): class_2540 {
        val bytes = s.toByteArray(StandardCharsets.UTF_8)
        method_10804(bytes.size)
        parent.writeBytes(bytes)
        return this
    }

    fun method_19772(): String {
        val n = method_10816()
        // Only the readable bytes bound the length here, whereas the game's reader also rejects
        // strings over its 32767-character limit.
        require(n in 0..parent.readableBytes()) { "Bad string length $n" }
        return parent.readCharSequence(n, StandardCharsets.UTF_8).toString()
    }

    fun writeBoolean(v: Boolean): class_2540 { parent.writeBoolean(v); return this }
    fun readBoolean() = parent.readBoolean()
    fun writeInt(v: Int): class_2540 { parent.writeInt(v); return this }
    fun readInt() = parent.readInt()
    fun writeLong(v: Long): class_2540 { parent.writeLong(v); return this }
    fun readLong() = parent.readLong()

    /** x 26 bits, z 26 bits, y 12 bits in one long. */
    fun method_10807(p: class_2338): class_2540 = writeLong(
        (p.method_10263().toLong() and 0x3FFFFFF shl 38) or (p.method_10260().toLong() and 0x3FFFFFF shl 12) or
            (p.method_10264().toLong() and 0xFFF),
    )

    fun method_10811(): class_2338 {
        val l = readLong()
        return class_2338((l shr 38).toInt(), (l shl 52 shr 52).toInt(), (l shl 26 shr 38).toInt())
    }

    fun <T> method_34066(reader: class_9141<in class_2540, T>): List<T> = List(method_10816()) { reader.decode(this) }

    fun <T> method_34062(values: Collection<T>, writer: class_9142<in class_2540, T>) {
        method_10804(values.size)
        values.forEach { writer.encode(this, it) }
    }
}

class class_9129(parent: ByteBuf) : class_2540(parent)
