/*
 * Fixes the generic state source contract to values of type DisplayCount.
 */
package app.persondetail

import display.DisplayCount
import observable.store.StateSource

interface PersonSource : StateSource<DisplayCount>
