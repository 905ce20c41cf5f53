package org.pelvemex.bbqr

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * The native library's calls that this side makes. JNA finds the library by name on
 * jna.library.path.
 */
internal interface UniffiLib : Library {
    companion object {
        /**
         * The library loads once, when the companion is first used; if the library is absent, that
         * first use throws.
         */
        val INSTANCE: UniffiLib = Native.load("bbqr", UniffiLib::class.java)
    }

    fun ffi_bbqr_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue

    fun ffi_bbqr_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)

    fun uniffi_bbqr_fn_clone_split(ptr: Pointer, status: UniffiRustCallStatus): Pointer

    fun uniffi_bbqr_fn_clone_joined(ptr: Pointer, status: UniffiRustCallStatus): Pointer
}

/**
 * Makes one native call with a fresh status, and throws when the call did not succeed, so that no
 * caller goes on with a result the native side disowned.
 */
internal fun <T> uniffiRustCall(call: (UniffiRustCallStatus) -> T): T {
    // Each call gets a fresh status, so one call's failure code never carries into the next.
    val status = UniffiRustCallStatus()
    val result = call(status)
    if (status.code != 0.toByte()) {
        throw RuntimeException("native call failed with status ${status.code}")
    }
    return result
}
