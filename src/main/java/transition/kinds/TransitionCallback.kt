package transition.kinds

import app.observable.list.ObservableList

/**
 * An observable list whose elements are limited to one Transition2 subtype T.
 */
interface TransitionCallback<T : Transition2> : ObservableList<T>
