/*
 * Forwards each Long value it receives as a listener to Firebase Analytics as the user ID, so 42
 * becomes "42".
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import notifications.LongListener

class FirebaseUserIdLogger(private val firebaseAnalytics: FirebaseAnalytics) : LongListener {

    override fun onValue(value: Long) {
        firebaseAnalytics.setUserId(value.toString())
    }
}
