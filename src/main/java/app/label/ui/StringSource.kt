/*
 * Joins reading a String state and accepting new String values in one type.
 */
package app.label.ui

import observable.store.StateSource
import observable.store.ValueSink

interface StringSource : StateSource<String>, ValueSink<String>
