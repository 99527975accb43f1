/*
 * Consumer whose kind selects the action. Kind 0 sets a TextView's text from a sort order's
 * display name resource. Any other kind cancels the background sync work and timer, then runs the
 * resign step for a ResignUseCase.
 */
package app.binding

import android.widget.TextView
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.contact.ContactSortOrder
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import app.onboarding.ResignSuspendLambda

class ResignHandler(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> (target as TextView).setText((o as ContactSortOrder).displayNameResId)
            else -> {
                val useCase = target as ResignUseCase
                // Any exception from cancelling or resigning is recorded to Crashlytics and
                // swallowed, so this branch does not throw.
                try {
                    val context = useCase.context
                    WorkManager.getInstance(context).cancelUniqueWork("BackgroundSync")
                    val scheduler = useCase.backgroundSyncScheduler
                    scheduler.timer?.cancel()
                    scheduler.timer = null
                    // runBlocking holds the calling thread until the suspend resign step finishes.
                    kotlinx.coroutines.runBlocking { ResignSuspendLambda(useCase)() }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }
}
