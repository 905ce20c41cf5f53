package org.pelvemex.bbqr

import java.nio.ByteBuffer

/**
 * Carries a Kotlin value across the native boundary: lift and lower turn it into and out of the
 * type that a native call takes or returns; read and write move it inside a buffer, where
 * allocationSize says how many bytes write needs.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /**
     * lower sizes the native buffer by this, so it must cover every byte that write puts.
     */
    fun allocationSize(value: KotlinType): ULong

    fun write(value: KotlinType, buf: ByteBuffer)
}
