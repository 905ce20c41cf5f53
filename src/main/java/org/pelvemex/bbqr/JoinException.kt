/*
 * Each variant is its own exception class; those with fields carry a part index or counts, and two
 * wrap the HeaderParseError or DecodeError value behind the failure.
 */
package org.pelvemex.bbqr

/**
 * Why parts could not be joined back into their data.
 */
public sealed class JoinException : Exception() {
    class Empty : JoinException()

    class ConflictingHeaders : JoinException()

    class TooManyParts(val expected: UShort, val got: UShort) : JoinException()

    class DuplicatePartWrongContent(val index: UShort) : JoinException()

    class PartWithNoData(val index: UShort) : JoinException()

    class MissingPart(val index: UShort) : JoinException()

    class HeaderParseException(val error: HeaderParseError) : JoinException()

    class DecodeException(val error: DecodeError) : JoinException()
}
