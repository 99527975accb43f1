/*
 * Names a state source that carries a single Boolean flag.
 */
package app.persondetail2

import observable.store.StateSource

interface PersonDetailFlagSource : StateSource<Boolean>
