/*
 * Converts JoinException errors to and from a byte buffer as a 4-byte tag from 1 to 8, followed by
 * each variant's fields in declaration order. Unsigned-short fields go through FfiConverterUShort.
 * Tags 7 and 8 nest a complete HeaderParseError or DecodeError encoding, so this converter relies
 * on those converters using the same layout when reading and writing. allocationSize lets a caller
 * size a buffer before write fills it.
 */
package org.pelvemex.bbqr

import java.nio.ByteBuffer

public object FfiConverterTypeJoinError : FfiConverterRustBuffer<JoinException> {
    override fun read(buf: ByteBuffer): JoinException {
        
            // Empty and ConflictingHeaders carry no payload and are built with no arguments. Every
            // other tag reads its fields immediately after the tag.
            return when(buf.getInt()) {
            1 -> JoinException.Empty(
                )
            2 -> JoinException.ConflictingHeaders(
                )
            // The two unsigned shorts are read in order, expected first and then got, which
            // matches the order write emits them. Changing the order on only one side would swap
            // the two values.
            3 -> JoinException.TooManyParts(
                FfiConverterUShort.read(buf),
                FfiConverterUShort.read(buf),
                )
            4 -> JoinException.DuplicatePartWrongContent(
                FfiConverterUShort.read(buf),
                )
            5 -> JoinException.PartWithNoData(
                FfiConverterUShort.read(buf),
                )
            6 -> JoinException.MissingPart(
                FfiConverterUShort.read(buf),
                )
            // The nested error is decoded by its own converter, which reads its own tag. A header
            // error therefore takes two tags in the buffer, 7 and then the inner one.
            7 -> JoinException.HeaderParseException(
                FfiConverterTypeHeaderParseError.read(buf),
                )
            8 -> JoinException.DecodeException(
                FfiConverterTypeDecodeError.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * For example, TooManyParts needs 4 bytes plus two unsigned-short sizes. DecodeException needs
     * 4 plus the nested DecodeError's full size, including that error's own tag.
     */
    override fun allocationSize(value: JoinException): ULong = when(value) {
        is JoinException.Empty -> (
            4UL
            )
        is JoinException.ConflictingHeaders -> (
            4UL
            )
        is JoinException.TooManyParts -> (
            4UL
            + FfiConverterUShort.allocationSize(value.expected)
            + FfiConverterUShort.allocationSize(value.got)
            )
        is JoinException.DuplicatePartWrongContent -> (
            4UL
            + FfiConverterUShort.allocationSize(value.index)
            )
        is JoinException.PartWithNoData -> (
            4UL
            + FfiConverterUShort.allocationSize(value.index)
            )
        is JoinException.MissingPart -> (
            4UL
            + FfiConverterUShort.allocationSize(value.index)
            )
        is JoinException.HeaderParseException -> (
            4UL
            + FfiConverterTypeHeaderParseError.allocationSize(value.error)
            )
        is JoinException.DecodeException -> (
            4UL
            + FfiConverterTypeDecodeError.allocationSize(value.error)
            )
    }

    /**
     * The tags written here must match read exactly. Tag 7 is followed by the nested
     * HeaderParseError bytes and tag 8 by the DecodeError bytes.
     */
    override fun write(value: JoinException, buf: ByteBuffer) {
        when(value) {
            is JoinException.Empty -> {
                buf.putInt(1)
                Unit
            }
            is JoinException.ConflictingHeaders -> {
                buf.putInt(2)
                Unit
            }
            is JoinException.TooManyParts -> {
                buf.putInt(3)
                FfiConverterUShort.write(value.expected, buf)
                FfiConverterUShort.write(value.got, buf)
                Unit
            }
            is JoinException.DuplicatePartWrongContent -> {
                buf.putInt(4)
                FfiConverterUShort.write(value.index, buf)
                Unit
            }
            is JoinException.PartWithNoData -> {
                buf.putInt(5)
                FfiConverterUShort.write(value.index, buf)
                Unit
            }
            is JoinException.MissingPart -> {
                buf.putInt(6)
                FfiConverterUShort.write(value.index, buf)
                Unit
            }
            is JoinException.HeaderParseException -> {
                buf.putInt(7)
                FfiConverterTypeHeaderParseError.write(value.error, buf)
                Unit
            }
            is JoinException.DecodeException -> {
                buf.putInt(8)
                FfiConverterTypeDecodeError.write(value.error, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
