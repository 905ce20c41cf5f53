/*
 * Stand-in for the native bbqr library, which can't be had here. It holds only the calls that the
 * Kotlin side makes, and does their work for real: buffers are allocated and freed, and a clone
 * counts one more reference to an object. It splits and joins nothing.
 *
 * An object is any memory whose first 8 bytes hold its reference count; the stand-in makes none.
 */
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    uint64_t capacity;
    uint64_t len;
    uint8_t *data;
} RustBuffer;

/* A call succeeds by leaving code at 0, as the caller set it. */
typedef struct {
    int8_t code;
    RustBuffer error_buf;
} RustCallStatus;

RustBuffer ffi_bbqr_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    RustBuffer buf = { size, 0, malloc(size) };
    return buf;
}

void ffi_bbqr_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    free(buf.data);
}

static void *clone_object(void *ptr) {
    __atomic_add_fetch((uint64_t *) ptr, 1, __ATOMIC_RELAXED);
    return ptr;
}

void *uniffi_bbqr_fn_clone_split(void *ptr, RustCallStatus *status) {
    return clone_object(ptr);
}

void *uniffi_bbqr_fn_clone_joined(void *ptr, RustCallStatus *status) {
    return clone_object(ptr);
}
