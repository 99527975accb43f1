package transition.kinds

import observable.store.StateSource
import option.Option

/**
 * Holds an optional PromotionTransition; the out projection lets it hold any subtype.
 */
interface TransitionFlow : StateSource<Option<out PromotionTransition>>
