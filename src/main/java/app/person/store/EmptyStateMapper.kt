/*
 * Turns each emitted profile item into ItemChanged(0) and ignores its content, for a list that
 * shows a single row.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import app.persondetail.ProfileItem
import io.reactivex.rxjava3.functions.Function

// 項目は常に 1 件なので先頭の変更として通知する
internal object EmptyStateMapper : Function<ProfileItem, ListChange> {
    override fun apply(profileItem: ProfileItem): ListChange {
        return ListChange.ItemChanged(0)
    }
}
