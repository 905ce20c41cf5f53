package org.pelvemex.bbqr

import com.sun.jna.Memory
import com.sun.jna.Pointer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.nio.ByteBuffer

class PointerConvertersTest {
    // Lifts an object, carries it through a buffer, and lowers it: each lowering is a clone.
    private fun <T> crossBoundary(converter: FfiConverter<T, Pointer>) {
        // An object of the native stand-in is memory whose first 8 bytes count its references.
        val obj = Memory(8).apply { setLong(0, 1) }
        val buf = ByteBuffer.allocate(8)
        converter.write(converter.lift(obj), buf)
        buf.flip()
        val lowered = converter.lower(converter.read(buf))

        // The clone hands back the same address, so the object crosses intact.
        assertEquals(Pointer.nativeValue(obj), Pointer.nativeValue(lowered))
        // Going from 1 at creation to 3 means two clones along the way, one per lowering.
        assertEquals(3L, obj.getLong(0))
    }

    @Test
    fun splitCrossesAsPointer() {
        crossBoundary(FfiConverterTypeSplit)
    }

    @Test
    fun joinedCrossesAsPointer() {
        crossBoundary(FfiConverterTypeJoined)
    }
}
