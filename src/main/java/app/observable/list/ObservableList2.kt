/*
 * Presents an optional value as an observable list of zero or one element, with NoneOption as
 * empty and SomeOption as one item at index 0. observeChanges puts the current value in front of
 * the source's updates and pairs each update with the one before it. ListToState turns each pair
 * into a change, IsLoadedPredicate drops pairs with nothing to report, and UnwrapState yields
 * plain ListChange events. The secondary constructor wraps a bare Observable in ObservableValue,
 * whose value only changes when a subscriber of observe() receives an item.
 */
package app.observable.list

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import observable.store.StateSource
import option.NoneOption
import option.Option
import option.SomeOption

class ObservableList2<Value: Any>(private val objectStore: StateSource<Option<Value>>): ObservableList<Value>{

    override val size: Int get() = when(objectStore.value){
        is NoneOption -> 0
        is SomeOption -> 1
    }

    override fun get(index: Int): Value {
        if(index > 0) throw IndexOutOfBoundsException("index $index out of bounds")
        return objectStore.value.getOrThrow()
    }

    override fun iterator(): Iterator<Value> {
        return ObservableListIterator(this)
    }

    override fun observeChanges(): Observable<ListChange> {
        // objectStore.value is read when observeChanges is called, not on subscribe. The first
        // item each subscriber sees is that value, which ListToState reports as DataSetChanged.
        val values = objectStore.observe()
            .startWithItem(objectStore.value)
            .map(ValueToList)
        // Pairs each value with the one before it; the first emission stays a single-element list
        return values.scan({ previous: List<Option<*>>, latest: List<Option<*>> ->
            listOf(previous.last(), latest.last())
        })
            .map(ListToState)
            .filter(IsLoadedPredicate)
            .map(UnwrapState)
    }

    constructor(observable: Observable<Option<Value>>): this(
        ObservableValue(observable)
    )

    class ObservableValue<Entity: Any>(private val observable: Observable<Option<Entity>>)
        : StateSource<Option<Entity>> {
        override val value: Option<Entity> get() = this.current

        override fun observe(): Observable<Option<Entity>> {
            // Remembers every emitted value so that it can be read back synchronously
            return observable.doOnNext(Consumer<Option<Entity>> { current = it })
        }

        // Starts as NoneOption.NONE, so size is 0 and get fails until some subscriber of observe()
        // has received an item; with no subscriber it never changes.
        private var current: Option<Entity> = NoneOption.NONE
    }

    object ValueToList: Function<Option<*>, List<Option<*>>>{
        override fun apply(value: Option<*>): List<Option<*>> {
            return listOf(value)
        }
    }

    object ListToState: Function<List<Option<*>>, Option<ListChange>>{
        override fun apply(values: List<Option<*>>): Option<ListChange> {
            return if(values.size == 1){
                // A single value is the first emission
                SomeOption(ListChange.DataSetChanged())
            } else {
                val previous = values[0]
                val current = values[1]
                when {
                    // Example: None then None gives NoneOption, which IsLoadedPredicate drops.
                    // None then Some gives ItemInserted(0), Some then None gives ItemRemoved(0),
                    // and Some then Some gives ItemChanged(0) even when both hold equal values.
                    previous is NoneOption -> when (current){
                        is NoneOption -> NoneOption.NONE
                        is SomeOption -> SomeOption(ListChange.ItemInserted(0))
                    }
                    current is NoneOption -> SomeOption(ListChange.ItemRemoved(0))
                    else -> SomeOption(ListChange.ItemChanged(0))
                }
            }
        }
    }

    object IsLoadedPredicate: Predicate<Option<ListChange>>{
        override fun test(option: Option<ListChange>): Boolean {
            return option is SomeOption
        }
    }

    object UnwrapState: Function<Option<ListChange>, ListChange>{
        override fun apply(value: Option<ListChange>): ListChange {
            return value.getOrThrow()
        }
    }

}
