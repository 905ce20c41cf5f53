package org.pelvemex.bbqr

/**
 * Why data could not be encoded while it is split. Hex and base32 take any bytes, so only the
 * compression of the zlib encoding can fail; v1 says why.
 */
public sealed class EncodeError {
    /**
     * FfiConverterTypeEncodeError tags this 1, so a new variant needs its own tag.
     */
    data class UnableToCompress(val v1: String) : EncodeError()
}
