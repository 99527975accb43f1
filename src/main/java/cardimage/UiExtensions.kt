package cardimage

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.cardimage.UrlOpener
import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent
import app.cardimage.doOnGlobalLayout as appDoOnGlobalLayout
import app.cardimage.inflateView as appInflateView
import app.cardimage.setVisibleOrGone as appSetVisibleOrGone

// View and use-case helpers of app.cardimage and util, in the forms that the callers of this package use.

fun View.setVisibleOrGone(isVisible: Boolean) = appSetVisibleOrGone(isVisible)

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View = appInflateView(layoutRes, attachToRoot)

/** Runs [runnable] once, at the next global layout of this view. */
fun View.doOnGlobalLayout(runnable: View.() -> Unit) = appDoOnGlobalLayout(runnable)

/** The views this group holds now, in drawing order. */
fun ViewGroup.getChildViews(): List<View> = (0 until childCount).map { getChildAt(it) }

/** True when some installed app can handle [intent]. */
fun canOpenIntent(context: Context?, intent: Intent): Boolean = UrlOpener.canOpen(context, intent)

/** Fades the view in or out (over its short animation time) and then leaves it at [visibility]. */
fun View.setVisibilityWithAlpha(visibility: Int) {
    animate().cancel()
    if (visibility == View.VISIBLE) {
        if (this.visibility != View.VISIBLE) alpha = 0f
        this.visibility = View.VISIBLE
        animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .setListener(null)
    } else {
        animate().alpha(0f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .withEndAction { this.visibility = visibility }
    }
}

fun UseCase.toStateSource(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun Flowable<UseCaseEvent>.filterSuccessEvents(): Flowable<UseCaseEvent.SuccessEvent<*>> =
    ofType(UseCaseEvent.SuccessEvent::class.java)

fun Flowable<UseCaseEvent>.successEvents(): Flowable<UseCaseEvent.SuccessEvent<*>> = filterSuccessEvents()

fun Flowable<UseCaseEvent>.filterErrorEvents(): Flowable<UseCaseEvent.ErrorEvent> = ofType(UseCaseEvent.ErrorEvent::class.java)

/** True once the use case has finished, with success or with an error. */
fun UseCaseEvent.isCompletionEvent(): Boolean = this is UseCaseEvent.SuccessEvent<*> || this is UseCaseEvent.ErrorEvent
