package org.pelvemex.bbqr

import java.nio.ByteBuffer

/**
 * Inside a buffer a string is a 4-byte length and then that many UTF-8 bytes.
 */
public object FfiConverterString : FfiConverterRustBuffer<String> {
    override fun read(buf: ByteBuffer): String {
        // A zero length reads as the empty string.
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes.toString(Charsets.UTF_8)
    }

    /**
     * This counts UTF-8 bytes, not chars: "é" needs 4 + 2 = 6.
     */
    override fun allocationSize(value: String): ULong =
        4UL + value.toByteArray(Charsets.UTF_8).size.toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
