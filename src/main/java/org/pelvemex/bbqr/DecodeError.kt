package org.pelvemex.bbqr

/**
 * Why a part's data could not be decoded from the encoding that its header names: hex, base32, or
 * zlib-compressed base32. v1 says what was wrong.
 */
public sealed class DecodeError {
    /**
     * FfiConverterTypeDecodeError tags these 1, 2 and 3, in declaration order.
     */
    data class InvalidHex(val v1: String) : DecodeError()

    data class InvalidBase32(val v1: String) : DecodeError()

    data class UnableToInflate(val v1: String) : DecodeError()
}
