/*
 * Each variant is its own exception class; MaxSplitSizeTooLarge keeps the size it got, and
 * EncodeException wraps the EncodeError value.
 */
package org.pelvemex.bbqr

/**
 * Why data could not be split into parts.
 */
public sealed class SplitException : Exception() {
    class Empty : SplitException()

    class CannotFit : SplitException()

    class MaxSplitSizeTooLarge(val got: UShort) : SplitException()

    class MinSplitTooSmall : SplitException()

    class InvalidSplitRange : SplitException()

    class InvalidVersionRange : SplitException()

    class EncodeException(val error: EncodeError) : SplitException()
}
