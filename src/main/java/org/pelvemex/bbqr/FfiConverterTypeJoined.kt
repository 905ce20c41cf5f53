/*
 * Passes Joined objects across the boundary as JNA pointers, with lower and lift converting
 * between the object and its handle. read and write store the handle's native address as an 8-byte
 * long, so allocationSize is always 8.
 */
package org.pelvemex.bbqr

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeJoined: FfiConverter<Joined, Pointer> {

    override fun lower(value: Joined): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): Joined {
        return Joined(value)
    }

    override fun read(buf: ByteBuffer): Joined {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: Joined): ULong = 8UL

    override fun write(value: Joined, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
