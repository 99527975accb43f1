/*
 * Holds a phantom reference to a native-backed object, with both native pointers copied from the
 * referent at construction. A phantom reference's get always returns null, so these copies are
 * what nativeFinalize receives once the referent is collected.
 */
package com.welrerio.smartcapture

import capture.NativeObject
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class NativeObjectReference(
    referent: NativeObject,
    queue: ReferenceQueue<NativeObject>,
) : PhantomReference<NativeObject>(referent, queue) {
    val nativeFinalizerPtr: Long = referent.nativeFinalizerPtr
    val nativePtr: Long = referent.nativePtr

    companion object {
        @JvmStatic
        external fun nativeFinalize(finalizerPtr: Long, nativePtr: Long)
    }
}
