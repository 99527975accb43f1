/*
 * Specializes StateSource to a DisplayCount value and declares no members of its own.
 */
package app.persondetail

import display.DisplayCount
import observable.store.StateSource

interface ProfileFlow : StateSource<DisplayCount>
