/*
 * Observable state source holding one FenraBexItem, or none, wrapped in an Option.
 */
package fenrabex

import observable.store.StateSource
import option.Option

interface FenraBexItemState : StateSource<Option<FenraBexItem>>
