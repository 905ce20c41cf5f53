package org.pelvemex.bbqr

import com.sun.jna.Pointer

/**
 * Parts joined back into their data, held by the native library behind pointer.
 */
public class Joined(private val pointer: Pointer) {
    /**
     * The native side takes over the pointer it is handed, so it gets a new reference to the same
     * object and this one keeps its own.
     */
    fun uniffiClonePointer(): Pointer {
        // A failed clone throws here, so no unusable pointer is handed on.
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_bbqr_fn_clone_joined(pointer, status)
        }
    }
}
