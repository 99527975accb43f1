package tabs

import observable.store.StateSource

/**
 * Title を提供する DataSource
 */
interface TitleSource : StateSource<String>
