/*
 * Turns any emission into a change event spanning every index of the store's current item list.
 */
package person.profile

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function

/**
 * 引数のリストは利用せず、保持しているカードリスト全体の範囲の変更イベントを返す
 */
class CardListMapper(private val source: PersonDetailStore) :
    Function<Any, ListChange> {
    /**
     * An empty list gives indices 0..-1, an empty range.
     */
    override fun apply(t: Any): ListChange =
        ListChange.ItemRangeChanged(source.value.indices)
}
