/*
 * Fixes StateSource to String, giving string state its own named type.
 */
package app.person2

import observable.store.StateSource

interface StringValueSource : StateSource<String>
