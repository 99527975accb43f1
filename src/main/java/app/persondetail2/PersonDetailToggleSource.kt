/*
 * Names a state source of a Boolean value that observers can watch.
 */
package app.persondetail2

import observable.store.StateSource

interface PersonDetailToggleSource: StateSource<Boolean>
