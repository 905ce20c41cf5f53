package org.pelvemex.bbqr

import java.nio.ByteBuffer

/**
 * Read and write must stay in step: each variant crosses as its tag, then v1. InvalidHex("z")
 * takes 4 + 4 + 1 = 9 bytes.
 */
public object FfiConverterTypeDecodeError : FfiConverterRustBuffer<DecodeError> {
    /**
     * A tag outside 1 to 3 throws, so a mismatch with the native side shows at once instead of
     * misreading the bytes that follow.
     */
    override fun read(buf: ByteBuffer): DecodeError {
        // The 4-byte tag is 1-based and must match the numbers used in write; the message follows.
        return when(buf.getInt()) {
            1 -> DecodeError.InvalidHex(
                FfiConverterString.read(buf),
                )
            2 -> DecodeError.InvalidBase32(
                FfiConverterString.read(buf),
                )
            3 -> DecodeError.UnableToInflate(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal what write emits: the 4-byte tag plus the message.
     */
    override fun allocationSize(value: DecodeError): ULong = when(value) {
        is DecodeError.InvalidHex -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
            )
        is DecodeError.InvalidBase32 -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
            )
        is DecodeError.UnableToInflate -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
            )
    }

    override fun write(value: DecodeError, buf: ByteBuffer) {
        // Renumbering these tags breaks read, which maps each number back to the same variant.
        when(value) {
            is DecodeError.InvalidHex -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is DecodeError.InvalidBase32 -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is DecodeError.UnableToInflate -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
