/*
 * Reacts to phone-state broadcasts by registering a call-state listener that starts or stops
 * PhoneRingViewService. onReceive returns early unless an account exists, the feature flag is on
 * and the user's setting is on. When the phone is ringing with a non-empty number,
 * CallStateListener starts the service in the foreground with that number, and it stops the
 * service on idle or off-hook. In every case it unregisters itself afterwards, so each broadcast
 * leads to at most one handled state change.
 */
package net.dorviria.ui.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import lib.app.AppComponentHolder
import lib.app.core.FeatureFlags
import lib.app.presentation.setting.PhoneRingSettingStateStore
import net.dorviria.datasource.account.EightNewAccountManager

class PhoneStateReceiver : BroadcastReceiver() {

    @Inject
    lateinit var phoneRingSettingStateStore: PhoneRingSettingStateStore
    @Inject
    lateinit var feature: FeatureFlags
    @Inject
    lateinit var accountManager: EightNewAccountManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs first because the checks below read the injected fields.
        AppComponentHolder.component().inject(this)
        // ログインユーザーがいない場合、何もしない
        if (!accountManager.hasAccount()) return

        // 当該機能が無効な場合は何もしない
        if (!feature.isPhoneRingEnabled()) return

        // PHONE RING表示機能が無効の場合は何もしない
        if (!phoneRingSettingStateStore.getValue()) return

        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .apply {
                    // A new listener is registered for each broadcast that passes the checks.
                    listen(CallStateListener(context, this), PhoneStateListener.LISTEN_CALL_STATE)
                }
    }

    private inner class CallStateListener(
            private val context: Context,
            private val telephonyManager: TelephonyManager
    ) : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            try {
                when (state) {
                    TelephonyManager.CALL_STATE_IDLE -> {
                        // Stopping the service triggers its onDestroy, which removes the overlay.
                        context.stopService(Intent(context, PhoneRingViewService::class.java))
                    }
                    TelephonyManager.CALL_STATE_RINGING -> {
                        // A null or empty number skips the start, but the finally block still
                        // unregisters the listener.
                        if (incomingNumber.isNullOrEmpty()) return
                        val intent = Intent(context, PhoneRingViewService::class.java)
                                .apply {
                                    putExtra("RECEIVE_KEY_PHONE_NUMBER", incomingNumber)
                                }
                        // The service must call startForeground after this, which
                        // PhoneRingViewService does at the start of onStartCommand.
                        ContextCompat.startForegroundService(context, intent)
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        // Answering a call ends the overlay the same way that idle does.
                        context.stopService(Intent(context, PhoneRingViewService::class.java))
                    }
                }
            } finally {
                // 通話状態の監視を解除する。
                telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
            }
        }
    }
}
