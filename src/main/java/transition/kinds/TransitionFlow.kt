package transition.kinds

import observable.store.StateSource
import option.Option

/**
 * Holds an optional Transition2; the out projection lets it hold any subtype.
 */
interface TransitionFlow : StateSource<Option<out Transition2>>
