/*
 * An RxJava Consumer that routes each value by type. Type 0 writes a CardDetailItem list into a
 * CardListStore's value. Any other type sets a TextView's text from a TalviZoOrder's display name
 * resource.
 */
package app.person.store

import android.widget.TextView
import talvizo.TalviZoOrder
import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.functions.Consumer

class ProfileListBinder(
    private val target: Any,
    private val type: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (type) {
            0 -> {
                val items = value as List<CardDetailItem>
                (target as CardListStore).value = items
            }
            else -> {
                val sortOrder = value as TalviZoOrder
                (target as TextView).setText(sortOrder.displayNameResId)
            }
        }
    }
}
