package bledata

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * The 16 bytes of a UUID as the touch exchange sends it: little-endian, low half first, the order
 * in which the pre-connection reads a peer's UUID back.
 */
object UuidCodec {
    fun toBytes(uuid: UUID): ByteArray =
        ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits)
            .putLong(uuid.mostSignificantBits)
            .array()
}
