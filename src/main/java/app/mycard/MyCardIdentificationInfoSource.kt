package app.mycard

import observable.store.StateSource
import option.Option

/**
 * The profile card's identification info, or an empty Option without a profile card.
 */
interface MyCardIdentificationInfoSource : StateSource<Option<MyCardIdentificationInfo>>
