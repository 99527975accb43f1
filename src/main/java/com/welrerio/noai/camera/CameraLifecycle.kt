package com.welrerio.noai.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class CameraLifecycle(source: LifecycleOwner) : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    init {
        // Starts at the source's current state, so an owner created after the source has started
        // is not left INITIALIZED.
        registry.currentState = source.lifecycle.currentState
        // Replays every later source event, so this owner ends when the source does.
        source.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            registry.handleLifecycleEvent(event)
        })
    }
    override val lifecycle get():Lifecycle = registry
    /** The registry itself, for the camera code that moves this owner between STARTED and CREATED. */
    val lifecycleRegistry: LifecycleRegistry get() = registry
}
