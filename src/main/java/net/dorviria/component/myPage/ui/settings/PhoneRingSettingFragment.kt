/*
 * Drives the toggle that shows phone ring display info. A tap on the item does one of three
 * things: it turns the feature off, shows an alert when call-log reading is restricted, or starts
 * a chain of two permission request fragments added without a view, overlay first and then phone
 * state. Each request reports back through onFinishedPermissionRequest, matched by its tag, and
 * only a status of 0 moves the chain on; after the second request the feature is enabled. While
 * the fragment is resumed, the switch follows PhoneRingSettingStateStore, subscribed in onResume
 * and disposed in onPause.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import app.core.design.component.dialog.DialogHelper
import app.core.domain.flag.ApplicationFlagRepository
import app.core.domain.phonering.PermissionRequestCallback
import app.core.domain.phonering.PhoneRingSettingStateStore
import app.core.platform.FeatureFlags
import app.core.platform.analytics.ActionLogger
import app.core.util.applySchedulers
import app.core.util.rx.dispose.AutoDisposable
import app.core.util.rx.dispose.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.settings.OverlayPermissionRequestFragment
import net.dorviria.common.ui.settings.PhoneStatePermissionRequestFragment

class PhoneRingSettingFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(), PermissionRequestCallback {

    companion object {
        /**
         * The first two tag the request fragments and are matched again in
         * onFinishedPermissionRequest; the third tags the restriction alert dialog.
         */
        const val TAG_REQUEST_SYSTEM_OVERLAY = "TAG_REQUEST_SYSTEM_OVERLAY"
        const val TAG_REQUEST_READ_PHONE_PERMISSION = "TAG_REQUEST_READ_PHONE_PERMISSION"
        const val TAG_READ_CALL_LOG_RESTRICTION_ALERT = "TAG_READ_CALL_LOG_RESTRICTION_ALERT"
    }

    @Inject
    lateinit var feature: FeatureFlags

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var applicationFlagRepository: ApplicationFlagRepository

    @Inject
    lateinit var phoneRingSettingStateStore: PhoneRingSettingStateStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Opts into options-menu callbacks so the home item reaches onOptionsItemSelected below.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_setting_phone_ring, container, false)
        val item = view.findViewById<View>(R.id.phone_ring_display_info_item)
        item.setOnClickListener {
            when {
                // The store's current value decides the direction: when the feature is on, a tap
                // only clears the flag and asks for no permission.
                phoneRingSettingStateStore.value -> {
                    applicationFlagRepository.setPhoneRingDisplayEnabled(false)
                }
                // When the feature is off and call-log reading is restricted, the alert takes the
                // place of the permission flow, so nothing gets enabled.
                feature.isReadCallLogRestricted() -> {
                    showReadCallLogRestrictionAlertDialog()
                }
                else -> {
                    checkAndRequestOverlayPermission()
                }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // startWithItem emits the current value first, so the switch is correct right after resume
        // instead of waiting for the next change; the view lookup is null-safe in case the view is
        // gone.
        phoneRingSettingStateStore.updates()
            .startWithItem(phoneRingSettingStateStore.value)
            .applySchedulers()
            .subscribe(Consumer {
                view?.findViewById<Switch>(R.id.phoneRingDisplayState)?.apply {
                    isChecked = it
                }
            })
            .autoDispose()
    }

    override fun onPause() {
        super.onPause()
        // Ends the subscription made in onResume, so the switch only updates while the fragment is
        // in the foreground and each resume holds a single fresh subscription.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                // Home pops this fragment off the parent's back stack instead of finishing the
                // host activity.
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onFinishedPermissionRequest(statusCode: Int, tag: String?) {
        // Refreshed on every result, whatever the tag or status, so the store picks up any
        // permission change made along the way.
        phoneRingSettingStateStore.refresh()
        when (tag) {
            TAG_REQUEST_SYSTEM_OVERLAY -> {
                // Only status 0 moves on to the phone state request; any other status ends the
                // flow without enabling the feature.
                if (statusCode == 0) {
                    checkAndRequestReadPhoneStatePermission()
                }
            }
            TAG_REQUEST_READ_PHONE_PERMISSION -> {
                if (statusCode == 0) {
                    // action log event id
                    actionLogger.logId(151010140)
                    // Enables the display and clears the permission-required flag together, only
                    // after both requests returned 0.
                    applicationFlagRepository.setPhoneRingDisplayEnabled(true)
                    applicationFlagRepository.setPhoneRingPermissionRequired(false)
                }
            }
        }
    }

    private fun checkAndRequestOverlayPermission() {
        // fragmentManager is null when the fragment is not attached, and in that case the request
        // is skipped.
        val fragmentManager = fragmentManager ?: return
        val fragment = OverlayPermissionRequestFragment().apply {
            // This fragment is set as the request fragment's target, and the fragment is added
            // under the tag that onFinishedPermissionRequest matches.
            setTargetFragment(this@PhoneRingSettingFragment, 0)
        }
        fragmentManager.beginTransaction().add(fragment, TAG_REQUEST_SYSTEM_OVERLAY).commit()
    }

    private fun checkAndRequestReadPhoneStatePermission() {
        val fragmentManager = fragmentManager ?: return
        val fragment = PhoneStatePermissionRequestFragment().apply {
            // Same pattern as the overlay request, under the phone-state tag.
            setTargetFragment(this@PhoneRingSettingFragment, 0)
        }
        fragmentManager.beginTransaction().add(fragment, TAG_REQUEST_READ_PHONE_PERMISSION).commit()
    }

    private fun showReadCallLogRestrictionAlertDialog() {
        // Uses the confirmation label and the incoming-display settings message, tagged with
        // TAG_READ_CALL_LOG_RESTRICTION_ALERT.
        DialogHelper.showAlertDialog(
            parentFragmentManager,
            null,
            R.string.common_action_confirmation,
            R.string.name_display_incoming_android_setting_alert,
            TAG_READ_CALL_LOG_RESTRICTION_ALERT
        )
    }
}
