package scope

import capture.NativeObject
import com.welrerio.smartcapture.NativeObjectReference
import java.lang.ref.ReferenceQueue

/**
 * Owns the native objects registered with it. Each is tracked by a phantom reference; once an
 * object has been collected, the next registration frees its native peer through the peer's
 * finalizer.
 */
class ResourceScope {
    private val queue = ReferenceQueue<NativeObject>()
    private val references = mutableSetOf<NativeObjectReference>()

    fun register(obj: NativeObject) {
        synchronized(references) {
            while (true) {
                val collected = queue.poll() as NativeObjectReference? ?: break
                references -= collected
                NativeObjectReference.nativeFinalize(collected.nativeFinalizerPtr, collected.nativePtr)
            }
            // Kept here so the reference itself stays reachable until its object is collected.
            references += NativeObjectReference(obj, queue)
        }
    }
}
