package transition.kinds

import app.observable.list.ObservableList

/**
 * An observable list whose elements are limited to one PromotionTransition subtype T.
 */
interface TransitionCallback<T : PromotionTransition> : ObservableList<T>
