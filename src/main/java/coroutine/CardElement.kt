package coroutine

import kotlinx.coroutines.ThreadContextElement

/** The coroutine context element that carries thread-local state, under the name CardCaster's second kind casts to. */
typealias CardElement = ThreadContextElement<*>
