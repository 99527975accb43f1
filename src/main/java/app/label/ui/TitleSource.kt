/*
 * Exposes a String state only for reading, with no way to push new values.
 */
package app.label.ui

import observable.store.StateSource

interface TitleSource : StateSource<String>
