/*
 * Adapts one untyped target to RxJava callbacks, and each method casts the target to the type it
 * needs. The two TextView methods and apply expect different target types, so one instance serves
 * only one role. A wrong target type fails with ClassCastException at the first call.
 */
package app.companydetail

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.view.View
import android.widget.TextView
import app.cardimage.NotificationHelper
import app.image2.SequentialRegistrationStep
import app.image2.SequentialFenbeRaRegistrationUseCase
import kotlin.coroutines.EmptyCoroutineContext
import net.dorviria.R
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Callback bound to a single target: hides or fills a [TextView], or starts sending friend cards
 * for a [SequentialFenbeRaRegistrationUseCase] while a progress notification is shown.
 */
class SendFriendCardHelper(@JvmField val target: Any?) : Consumer<CharSequence?>, Function<Unit, Any?> {

    /**
     * Removes the view from layout rather than only making it invisible.
     */
    fun a() {
        (target as TextView).visibility = View.GONE
    }

    /**
     * A null sequence is passed straight to the TextView.
     */
    override fun accept(sequence: CharSequence?) {
        (target as TextView).text = sequence
    }

    /**
     * Shows the progress notification first, then runs the registration step and returns its
     * result.
     */
    override fun apply(it: Unit): Any? {
        val useCase = target as SequentialFenbeRaRegistrationUseCase
        // The notification opens the intent built by the QR scan feature.
        val intent = useCase.activityIntentResolver.qrScanFeature.createIntent()

        // The millisecond clock cut to Int gives a changing request code, but calls made in the
        // same millisecond share one.
        val requestCode = System.currentTimeMillis().toInt()
        val context = useCase.context
        val pendingIntent =
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)

        // setProgress(100, 0, true) makes the bar indeterminate, so the max and progress values
        // are not displayed.
        val progressNotification = NotificationHelper.buildOngoingNotification(
            context,
            pendingIntent,
            context.getString(R.string.v8_notification_start_send_all_friendcard_string),
            context.getString(R.string.app_name_string)
        ).setProgress(100, 0, true)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id comes from a resource integer, so a later notify with the same id replaces this
        // notification.
        notificationManager.notify(
            context.resources.getInteger(R.integer.notification_id_send_friend_card),
            progressNotification.build(),
        )
        // runBlocking keeps the calling thread blocked until the step finishes, so calling this
        // from the main thread blocks the UI.
        return kotlinx.coroutines.runBlocking(EmptyCoroutineContext) { SequentialRegistrationStep(useCase)() }
    }
}
