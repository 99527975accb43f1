/*
 * Turns NFC foreground dispatch on while the given activity is resumed and off when it pauses, so
 * tag intents come to this activity. The observer must be added to the activity's lifecycle. The
 * PendingIntent relaunches the same activity class with FLAG_ACTIVITY_SINGLE_TOP, so an instance
 * already on top gets the tag through onNewIntent. It is created mutable so the system can attach
 * the tag extras.
 */
package net.dorviria.nfc

import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.PendingIntentCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * onResumeでNFCのForeground Dispatchを有効にし、onPauseで無効にするLifecycleObserver.
 */
class NfcForegroundDispatchLifecycleObserver(
    private val activity: AppCompatActivity,
    private val filters: Array<IntentFilter>?,
    private val techListsArray: Array<Array<String>>
) : DefaultLifecycleObserver {
    /**
     * This is null on devices without NFC. onPause then does nothing, and onResume reports the
     * missing adapter through its NullPointerException branch.
     */
    private val adapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)
    private val pendingIntent = PendingIntentCompat.getActivity(
        activity,
        0,
        Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        0,
        true
    )

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        try {
            adapter?.disableForegroundDispatch(activity)
        } catch (_: UnsupportedOperationException) {
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        try {
            adapter!!.enableForegroundDispatch(
                activity,
                pendingIntent,
                filters,
                techListsArray
            )
        } catch (e: UnsupportedOperationException) {
            // Failures are only recorded, and the activity keeps running without dispatch.
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("NfcAdapter is null"))
        }
    }
}
