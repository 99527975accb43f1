/*
 * Styles a reminder MaterialButton for its on or off state and attaches a click listener that
 * carries this binder, the state, the event id and the cancel checker. Through the binder, the
 * listener can reach the ReminderButtonActions callback and the set and delete remind loaders.
 */
package onAir.ui

import androidx.core.content.ContextCompat
import app.actionlog2.ActionLogger
import app.onair.MyOnAirEventLoader
import app.onair.OnAirEventSourceLoader
import app.util4.DimensionUtils
import com.google.android.material.button.MaterialButton
import net.dorviria.domain.onAir.OnAirEventId
import onair4.EventReminderCancelChecker

class ReminderButtonBinder(
    val actionLogger: ActionLogger,
    val setRemindEventUseCase: OnAirEventSourceLoader,
    val deleteRemindEventUseCase: MyOnAirEventLoader,
    val actions: ReminderButtonActions,
) {
    /**
     * Callback that shows the dialog for a CancelStatus. It is exposed to the click listener
     * through this binder's actions field.
     */
    interface ReminderButtonActions {
        fun showRemoveRemindProhibitedDialog(cancelStatus: EventReminderCancelChecker.CancelStatus)
    }

    internal fun bindRemindButton(
        button: MaterialButton,
        isRemindOn: Boolean,
        onAirEventId: OnAirEventId,
        eventReminderCancelChecker: EventReminderCancelChecker,
    ) {
        with(button) {
            if (isRemindOn) {
                // On state: a 1 dp orange outline, an orange remind_on icon and a light yellow
                // fill.
                strokeWidth = DimensionUtils.dpToPx(context, 1)
                setStrokeColorResource(net.dorviria.R.color.orange)
                setIconResource(net.dorviria.R.drawable.icon_remind_on)
                setIconTintResource(net.dorviria.R.color.orange)
                setBackgroundColor(ContextCompat.getColor(context, net.dorviria.R.color.light_yellow))
            } else {
                // A zero width hides the outline, so the stroke colour set in the on branch does
                // not need to be reset.
                strokeWidth = 0
                setIconResource(net.dorviria.R.drawable.icon_remind)
                setIconTintResource(net.dorviria.R.color.very_dark_gray)
                setBackgroundColor(ContextCompat.getColor(context, net.dorviria.R.color.pale_gray))
            }
            // setOnClickListener replaces any earlier listener, so rebinding with a new isRemindOn
            // also changes what a tap does.
            setOnClickListener(
                OnAirRemoveRemindClickListener(
                    this@ReminderButtonBinder,
                    isRemindOn,
                    onAirEventId,
                    eventReminderCancelChecker,
                )
            )
        }
    }
}
