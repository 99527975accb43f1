/*
 * Interface that fixes StateSource's value type to Int.
 */
package career.model

import observable.store.StateSource

interface IntegerSource : StateSource<Int>
