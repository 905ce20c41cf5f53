package org.pelvemex.bbqr

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * A byte buffer that the native library allocates and frees: capacity bytes at data, of which the
 * first len are used.
 */
@Structure.FieldOrder("capacity", "len", "data")
public open class RustBuffer : Structure() {
    /**
     * FieldOrder must match the native struct's layout, field for field.
     */
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * The native calls take and return the struct by value, not by pointer.
     */
    public class ByValue : RustBuffer(), Structure.ByValue
}

/**
 * What every native call writes back besides its result: code 0 is success, and on failure
 * error_buf may hold the error.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}
