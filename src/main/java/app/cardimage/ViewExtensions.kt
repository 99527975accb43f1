/*
 * Helpers that run code once a view has been laid out, switch visibility, and fade a
 * ConstraintLayout in or out. The layout helpers register a one-shot global layout listener that
 * removes itself before running the block. The object forwards to these extensions for Java
 * callers.
 */
package app.cardimage

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Runs at once only when both sides are nonzero; a view 0 wide but 100 high still waits for the
 * next layout pass.
 */
fun View.whenLaidOut(runnable: View.() -> Unit) {
  if (width > 0 && height > 0) {
    runnable.invoke(this)
  } else {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removing the listener first is needed because global layout fires on every pass; without
        // it the block would run again on each layout.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        runnable.invoke(this@whenLaidOut)
      }
    })
  }
}

/**
 * Unlike whenLaidOut, this always waits for the next layout pass, even when the view already has a
 * size.
 */
fun View.doOnGlobalLayout(runnable: View.() -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      viewTreeObserver.removeOnGlobalLayoutListener(this)
      runnable.invoke(this@doOnGlobalLayout)
    }
  })
}

fun View.setVisibleOrGone(isVisible: Boolean) {
  this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
fun View.setVisibleOrInvisible(isVisible: Boolean) {
  this.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/** setVisibleOrGone under the names some callers use. */
fun View.visibleOrGone(isVisible: Boolean) = setVisibleOrGone(isVisible)

fun View.setVisible(isVisible: Boolean) = setVisibleOrGone(isVisible)

/**
 * Fading in sets VISIBLE first so the 250 ms rise to full alpha can be seen. Fading out animates
 * to alpha 0 and hands the requested visibility, such as GONE, to VisibilityAnimatorListener.
 */
fun ConstraintLayout.animateAlpha(visibility: Int) {
  if (visibility == View.VISIBLE) {
    this.visibility = View.VISIBLE
    ObjectAnimator.ofFloat(this, "alpha", 1f).setDuration(250).start()
  } else {
    ObjectAnimator.ofFloat(this, "alpha", 0f).setDuration(250).apply {
        addListener(VisibilityAnimatorListener(this@animateAlpha, visibility))
      }.start()
  }
}

/** The view extensions above, under the object name their callers use. */
object ViewExtensions {
    @JvmStatic
    fun whenLaidOut(view: View, runnable: View.() -> Unit) = view.whenLaidOut(runnable)

    @JvmStatic
    fun doOnGlobalLayout(view: View, runnable: View.() -> Unit) = view.doOnGlobalLayout(runnable)

    @JvmStatic
    fun setVisibleOrGone(view: View, isVisible: Boolean) = view.setVisibleOrGone(isVisible)

    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) = view.setVisibleOrGone(isVisible)
}
