/*
 * Presents a BehaviorStore of String as a StringSource, delegating state reads and value writes to
 * that store.
 */
package storage

import app.label.ui.StringSource
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class StringStorage(private val storage: BehaviorStore<String>) :
    StringSource,
    StateSource<String> by storage,
    ValueSink<String> by storage
