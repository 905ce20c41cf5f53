package org.pelvemex.bbqr

import java.nio.ByteBuffer

/**
 * The layout matches the decode errors: tag 1, then the message. UnableToCompress("ab") takes 4 +
 * 4 + 2 = 10 bytes.
 */
public object FfiConverterTypeEncodeError : FfiConverterRustBuffer<EncodeError> {
    override fun read(buf: ByteBuffer): EncodeError {
        // The 4-byte tag is 1-based and must match the number used in write; the message follows.
        return when(buf.getInt()) {
            1 -> EncodeError.UnableToCompress(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal what write emits: the 4-byte tag plus the message.
     */
    override fun allocationSize(value: EncodeError): ULong = when(value) {
        is EncodeError.UnableToCompress -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
            )
    }

    override fun write(value: EncodeError, buf: ByteBuffer) {
        when(value) {
            is EncodeError.UnableToCompress -> {
                // This must stay 1, the tag that read maps to UnableToCompress.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
