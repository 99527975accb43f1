/*
 * Runs one of two unrelated actions chosen by kind, casting receiver and the invoke argument to
 * what that action needs.
 */
package app.cardimage

import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import app.contacts.CardSet
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.domain.person.PersonId

// Kind 0 hides the day field of a DatePicker; any other kind queries the card sets collected by a person.
class ViewConfigurer(private val receiver: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val res = ViewUtils.getAndroidIdResId("day")
            val dp = receiver as DatePicker
            dp.findViewById<View>(res).visibility = View.GONE
            // The picker must sit in a FrameLayout; wrapping and centering keeps it centred once
            // the day column is gone.
            val lp = dp.layoutParams as FrameLayout.LayoutParams
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER_HORIZONTAL
            Unit
        }
        else -> {
            // Needs a Realm as value and a PersonId as receiver; matches CardSet ids against that
            // id's value.
            val realm = value as Realm
            realm.where<CardSet>().equalTo("id", (receiver as PersonId).value).findAll()
        }
    }
}
