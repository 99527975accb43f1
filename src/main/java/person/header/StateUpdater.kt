/*
 * As a mapper it ignores its input and rebuilds the presenter's header. As a consumer it stores a
 * PostFilter into a StateHolder owner.
 */
package person.header

import app.person.store.StateHolder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import post.filter.PostFilter

class StateUpdater(val personHeaderPresenter: Any) : Function<Any?, Any?>, Consumer<Any?> {
    override fun accept(value: Any?) {
        val state = value as PostFilter
        (this.personHeaderPresenter as StateHolder).state = state
    }

    override fun apply(value: Any?): Any? = (this.personHeaderPresenter as PersonDetailPresenter).createHeader()
}
