package org.pelvemex.bbqr

/**
 * Why a part's header could not be parsed. It is a value, not an exception: joining wraps it in
 * JoinException.HeaderParseException.
 */
public sealed class HeaderParseError {
    object Empty : HeaderParseError()

    data class InvalidEncoding(val v1: String) : HeaderParseError()

    data class InvalidFileType(val v1: String) : HeaderParseError()

    /**
     * As an object, this compares equal only to itself, so a converter's read must return this
     * instance.
     */
    object InvalidFixedHeader : HeaderParseError()

    data class InvalidHeaderSize(val v1: UShort) : HeaderParseError()

    data class InvalidHeaderParts(val v1: String) : HeaderParseError()
}
