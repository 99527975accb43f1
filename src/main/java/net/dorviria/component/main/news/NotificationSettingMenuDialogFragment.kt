/*
 * Shows a cancelable list dialog of notification setting choices and opens the matching settings
 * screen. onCreate builds an AlertDialogFragment whose items come from MenuOption and makes this
 * fragment its target, so the dialog's click and cancel callbacks arrive here. After either a
 * choice or a cancel, this fragment removes itself from its parent.
 */
package net.dorviria.component.main.news

import app.actionlog.ActionLogSink
import android.os.Bundle
import androidx.annotation.StringRes
import dagger.android.support.DaggerDialogFragment
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class NotificationSettingMenuDialogFragment : DaggerDialogFragment(), AlertDialogFragment.DialogCallbacks {

    companion object {
    }

    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Declaration order is the order of the list rows, and onDialogClicked maps which back through
     * entries, so reordering these changes what each row opens.
     */
    enum class MenuOption(
        @StringRes
        val resourceId: Int
    ) {
        PUSH_NOTIFICATION(R.string.other_settings_notification_settings),
        MAIL(R.string.other_settings_mail_settings);
    }

    /**
     * Removes only this fragment, through a committed transaction on the parent FragmentManager
     * rather than an immediate execution.
     */
    private fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Labels are resolved from the string resources in entries order, so row index matches the
        // enum ordinal.
        val items = MenuOption.entries.map {
            getString(it.resourceId)
        }.toTypedArray<String>()

        AlertDialogFragment.Builder()
                .apply {
                    cancelable = true
                    this.items = items
                }.build().apply {
                    setTargetFragment(this@NotificationSettingMenuDialogFragment, 0)
                }.show(parentFragmentManager, "")
    }

    override fun onDialogCancelled(key: String?, args: Bundle?) {
        finish()
    }

    override fun onDialogClicked(key: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        // which is the tapped row index, which equals the MenuOption ordinal because of how items
        // was built.
        when (MenuOption.entries[which]) {
            MenuOption.PUSH_NOTIFICATION -> {
                // Each choice logs its own index, starts the settings activity created by the
                // feature provider, then removes this fragment.
                actionLogger.logIndex(411001010)
                startActivity(activityIntentResolver.meetingFeature.createNotificationSettingIntent())
                finish()
            }
            MenuOption.MAIL -> {
                actionLogger.logIndex(411001011)
                startActivity(activityIntentResolver.meetingFeature.createMailSettingsIntent())
                finish()
            }
        }
    }
}
