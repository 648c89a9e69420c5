package fennelor.kidspaint.business.sanddraw

/**
 * encode and decode undo each other: decode(encode(x)) and encode(decode(x)) both return x for any
 * length, including empty input.
 */
object SandDrawCipher {
    private val key = "kidspaint_sanddraw_v1"

    // Reverses the bytes, then XORs them with the repeating key.
    fun encode(input: ByteArray): ByteArray {
        val shuffled = input.copyOf()
        shuffled.reverse()
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        // The key index runs over the already reversed bytes, so the key starts at the input's
        // last byte.
        return ByteArray(shuffled.size) { index ->
            (shuffled[index].toInt() xor keyBytes[index % keyBytes.size].toInt()).toByte()
        }
    }

    // XORs the bytes with the repeating key, then reverses them.
    fun decode(input: ByteArray): ByteArray {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val xored = ByteArray(input.size) { index ->
            (input[index].toInt() xor keyBytes[index % keyBytes.size].toInt()).toByte()
        }
        xored.reverse()
        return xored
    }
}
