package org.pelvemex.bbqr

import java.nio.ByteOrder

/**
 * A converter whose value crosses whole inside a native buffer, so lift and lower follow from read
 * and write.
 */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    // The buffer belongs to the native library, so it is freed there once the value is read.
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        try {
            // Only the first len bytes are read, in the big-endian order that write uses.
            return read(value.data!!.getByteBuffer(0, value.len).order(ByteOrder.BIG_ENDIAN))
        } finally {
            uniffiRustCall { status -> UniffiLib.INSTANCE.ffi_bbqr_rustbuffer_free(value, status) }
        }
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        val rbuf = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_bbqr_rustbuffer_alloc(allocationSize(value).toLong(), status)
        }
        val buf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN)
        write(value, buf)
        // len records the bytes actually written, which may be fewer than the capacity allocated.
        rbuf.len = buf.position().toLong()
        return rbuf
    }
}
