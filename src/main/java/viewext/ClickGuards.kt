package viewext

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Click and touch guards for the camera screens: a press is ignored while the work started by the
// previous one still runs in the given scope.

fun View.setPreventMultipleClick(scope: CoroutineScope, action: suspend () -> Unit) {
    var job: Job? = null
    setOnClickListener {
        if (job?.isActive != true) job = scope.launch { action() }
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setPreventMultipleTouch(scope: CoroutineScope, action: suspend (View, MotionEvent?) -> Unit) {
    var job: Job? = null
    setOnTouchListener { view, event ->
        if (job?.isActive != true) job = scope.launch { action(view, event) }
        true
    }
}

/** Starts [animation] on this view and returns when it ends; cancelling clears the animation. */
suspend fun View.startAnimationAwait(animation: Animation) = suspendCancellableCoroutine<Unit> { continuation ->
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit
        override fun onAnimationRepeat(animation: Animation) = Unit
        override fun onAnimationEnd(animation: Animation) {
            if (continuation.isActive) continuation.resume(Unit)
        }
    })
    continuation.invokeOnCancellation { clearAnimation() }
    startAnimation(animation)
}
