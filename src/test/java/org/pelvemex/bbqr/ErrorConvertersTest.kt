/*
 * Checks that the error converters carry their values through a native buffer and back unchanged,
 * and that read throws on a tag that names no variant. Every round trip goes through
 * crossBoundary, and lower allocates in the native library, so these tests need that library to
 * load.
 */
package org.pelvemex.bbqr

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.nio.ByteBuffer

class ErrorConvertersTest {
    // Checks that allocationSize is exactly what write writes, then sends the value through a
    // buffer of the native library and back.
    private fun <T> crossBoundary(converter: FfiConverterRustBuffer<T>, value: T): T {
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        // Position equals capacity only when write fills exactly the allocationSize bytes; a size
        // that is too small throws overflow first.
        assertEquals(buf.capacity(), buf.position())
        // lower copies the value into a native buffer, and lift reads it back and frees that
        // buffer.
        return converter.lift(converter.lower(value))
    }

    @Test
    fun headerParseErrorCrossesTheBoundary() {
        // "é" is 2 UTF-8 bytes, so its string needs 4 + 2 = 6 bytes, which catches sizes counted
        // in chars.
        for (value in listOf(
            HeaderParseError.InvalidEncoding("é"),
            HeaderParseError.InvalidHeaderSize(515u),
            HeaderParseError.InvalidFixedHeader,
        )) {
            assertEquals(value, crossBoundary(FfiConverterTypeHeaderParseError, value))
        }
    }

    @Test
    fun joinExceptionCrossesTheBoundary() {
        val tooMany = crossBoundary(FfiConverterTypeJoinError, JoinException.TooManyParts(3u, 5u))
        // JoinException variants are plain classes without equals, so the test casts and compares
        // fields.
        assertEquals(3.toUShort(), (tooMany as JoinException.TooManyParts).expected)
        assertEquals(5.toUShort(), tooMany.got)

        val header = HeaderParseError.InvalidFileType("X")
        val headerFailed = crossBoundary(
            FfiConverterTypeJoinError, JoinException.HeaderParseException(header))
        assertEquals(header, (headerFailed as JoinException.HeaderParseException).error)

        val decode = DecodeError.InvalidBase32("bad character")
        val decodeFailed = crossBoundary(
            FfiConverterTypeJoinError, JoinException.DecodeException(decode))
        assertEquals(decode, (decodeFailed as JoinException.DecodeException).error)
    }

    @Test
    fun splitExceptionCrossesTheBoundary() {
        val tooLarge = crossBoundary(
            FfiConverterTypeSplitError, SplitException.MaxSplitSizeTooLarge(2000u))
        assertEquals(2000.toUShort(), (tooLarge as SplitException.MaxSplitSizeTooLarge).got)

        val encode = EncodeError.UnableToCompress("out of memory")
        val encodeFailed = crossBoundary(
            FfiConverterTypeSplitError, SplitException.EncodeException(encode))
        assertEquals(encode, (encodeFailed as SplitException.EncodeException).error)
    }

    @Test
    fun tagThatNamesNoVariantThrows() {
        // A fresh ByteBuffer is zero-filled, so each read sees tag 0 and must throw.
        for (converter in listOf(
            FfiConverterTypeHeaderParseError,
            FfiConverterTypeJoinError,
            FfiConverterTypeSplitError,
            FfiConverterTypeDecodeError,
            FfiConverterTypeEncodeError,
        )) {
            // Tags are 1-based, so 0 names nothing.
            assertThrows(RuntimeException::class.java) { converter.read(ByteBuffer.allocate(4)) }
        }
    }
}
