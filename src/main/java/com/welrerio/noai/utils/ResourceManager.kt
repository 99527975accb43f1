/*
 * Lifecycle observer that closes both sessions of the detector's engine, as read at destruction
 * time, when its owner is destroyed.
 */
package com.welrerio.noai.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.detection.BizCardDetector

class ResourceManager(
    val switchableBizCardDetector: BizCardDetector
): DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val current = switchableBizCardDetector.engine
        current.detectionSession.close()
        current.segmentationSession.close()
    }
}
