/*
 * Converts HeaderParseError values to and from a byte buffer. Each variant is written as a 4-byte
 * integer tag followed by its one payload, if it has one, and the payload is encoded by the string
 * or unsigned-short converter. read, write and allocationSize must agree on the same tag numbers
 * and payload order, because a value written here is later read back by matching its tag.
 */
package org.pelvemex.bbqr

import java.nio.ByteBuffer

public object FfiConverterTypeHeaderParseError : FfiConverterRustBuffer<HeaderParseError> {
    override fun read(buf: ByteBuffer): HeaderParseError {
        
            // The tag is read first and decides which payload follows, if any. Tag 2, for example,
            // consumes a 4-byte int and then a string. Any tag outside 1 to 6 throws, and the
            // buffer position is then already past the tag.
            return when(buf.getInt()) {
            1 -> HeaderParseError.Empty
            2 -> HeaderParseError.InvalidEncoding(
                FfiConverterString.read(buf),
                )
            3 -> HeaderParseError.InvalidFileType(
                FfiConverterString.read(buf),
                )
            4 -> HeaderParseError.InvalidFixedHeader
            5 -> HeaderParseError.InvalidHeaderSize(
                FfiConverterUShort.read(buf),
                )
            6 -> HeaderParseError.InvalidHeaderParts(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    /**
     * The size is the 4-byte tag plus the payload's own size. So Empty and InvalidFixedHeader need
     * exactly 4 bytes, while InvalidHeaderSize needs 4 plus whatever the unsigned-short converter
     * reports for v1.
     */
    override fun allocationSize(value: HeaderParseError): ULong = when(value) {
        is HeaderParseError.Empty -> 4UL
        is HeaderParseError.InvalidEncoding -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
            )
        is HeaderParseError.InvalidFileType -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
            )
        is HeaderParseError.InvalidFixedHeader -> 4UL
        is HeaderParseError.InvalidHeaderSize -> (
            4UL
            + FfiConverterUShort.allocationSize(value.v1)
            )
        is HeaderParseError.InvalidHeaderParts -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
            )
    }

    /**
     * Uses the same tag numbers that read expects, always putting the tag before the payload.
     * Changing a number here without changing read would make written values decode as the wrong
     * variant.
     */
    override fun write(value: HeaderParseError, buf: ByteBuffer) {
        when(value) {
            is HeaderParseError.Empty -> {
                buf.putInt(1)
                Unit
            }
            is HeaderParseError.InvalidEncoding -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is HeaderParseError.InvalidFileType -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is HeaderParseError.InvalidFixedHeader -> {
                buf.putInt(4)
                Unit
            }
            is HeaderParseError.InvalidHeaderSize -> {
                buf.putInt(5)
                FfiConverterUShort.write(value.v1, buf)
                Unit
            }
            is HeaderParseError.InvalidHeaderParts -> {
                buf.putInt(6)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
