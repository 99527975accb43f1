/*
 * Applies a result to the payload chosen by code: 0 stores it as the store's realmResults and
 * returns Unit; any other code passes it as an OnBackPressedCallback to
 * FriendCardDetailActivity.handleBackPressed and returns that call's result. Mismatched types
 * throw ClassCastException.
 */
package app.person.store

import androidx.activity.OnBackPressedCallback
import io.realm.RealmResults
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.datasource.realm.entity.PersonProfile

class RealmResultsSetter(
    val payload: Any,
    val code: Int,
) : Function1<Any?, Any?> {
    override fun invoke(results: Any?): Any? {
        when (code) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as RealmExchangeDateItemStore)
                    .realmResults = results as RealmResults<PersonProfile>
                return Unit
            }
            else -> {
                return FriendCardDetailActivity.handleBackPressed(
                    payload as FriendCardDetailActivity,
                    results as OnBackPressedCallback,
                )
            }
        }
    }
}
