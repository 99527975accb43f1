package career.model

import observable.store.StateSource

/**
 * 文字列を保持、通知するストア
 */
interface StringSink : StateSource<String>
