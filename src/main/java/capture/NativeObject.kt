package capture

/**
 * An object backed by a native peer: the peer's pointer and the pointer of the native function
 * that frees it, which NativeObjectReference calls once the object is collected.
 */
interface NativeObject {
    val nativePtr: Long
    val nativeFinalizerPtr: Long
}
