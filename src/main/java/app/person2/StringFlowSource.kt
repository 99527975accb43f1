/*
 * Holds an optional string, absent as an empty Option, through ValueHolder.
 */
package app.person2

import observable.store.ValueHolder
import option.Option

interface StringFlowSource : ValueHolder<Option<String>>
