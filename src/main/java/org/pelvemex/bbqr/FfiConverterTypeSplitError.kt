/*
 * Encodes SplitException to and from a byte buffer as a 4-byte tag from 1 to 7. Only two variants
 * add a payload after the tag: MaxSplitSizeTooLarge adds an unsigned short, and EncodeException
 * adds a nested EncodeError. read, write and allocationSize share this tag table and must change
 * together.
 */
package org.pelvemex.bbqr

import java.nio.ByteBuffer

public object FfiConverterTypeSplitError : FfiConverterRustBuffer<SplitException> {
    override fun read(buf: ByteBuffer): SplitException {
        
            // Five of the seven tags carry nothing after the tag, so reading them consumes exactly
            // 4 bytes. An unknown tag throws instead of choosing a variant.
            return when(buf.getInt()) {
            1 -> SplitException.Empty(
                )
            2 -> SplitException.CannotFit(
                )
            3 -> SplitException.MaxSplitSizeTooLarge(
                FfiConverterUShort.read(buf),
                )
            4 -> SplitException.MinSplitTooSmall(
                )
            5 -> SplitException.InvalidSplitRange(
                )
            6 -> SplitException.InvalidVersionRange(
                )
            7 -> SplitException.EncodeException(
                FfiConverterTypeEncodeError.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * For example, CannotFit takes 4 bytes, while MaxSplitSizeTooLarge takes 4 plus the
     * unsigned-short converter's size for got.
     */
    override fun allocationSize(value: SplitException): ULong = when(value) {
        is SplitException.Empty -> (
            4UL
            )
        is SplitException.CannotFit -> (
            4UL
            )
        is SplitException.MaxSplitSizeTooLarge -> (
            4UL
            + FfiConverterUShort.allocationSize(value.got)
            )
        is SplitException.MinSplitTooSmall -> (
            4UL
            )
        is SplitException.InvalidSplitRange -> (
            4UL
            )
        is SplitException.InvalidVersionRange -> (
            4UL
            )
        is SplitException.EncodeException -> (
            4UL
            + FfiConverterTypeEncodeError.allocationSize(value.error)
            )
    }

    /**
     * Writes the tag before any payload, using the same numbering that read expects. For
     * EncodeException, the nested error is written by its own converter after tag 7.
     */
    override fun write(value: SplitException, buf: ByteBuffer) {
        when(value) {
            is SplitException.Empty -> {
                buf.putInt(1)
                Unit
            }
            is SplitException.CannotFit -> {
                buf.putInt(2)
                Unit
            }
            is SplitException.MaxSplitSizeTooLarge -> {
                buf.putInt(3)
                FfiConverterUShort.write(value.got, buf)
                Unit
            }
            is SplitException.MinSplitTooSmall -> {
                buf.putInt(4)
                Unit
            }
            is SplitException.InvalidSplitRange -> {
                buf.putInt(5)
                Unit
            }
            is SplitException.InvalidVersionRange -> {
                buf.putInt(6)
                Unit
            }
            is SplitException.EncodeException -> {
                buf.putInt(7)
                FfiConverterTypeEncodeError.write(value.error, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
