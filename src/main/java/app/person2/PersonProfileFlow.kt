/*
 * State source exposing the loaded person profile as an Option.
 */
package app.person2

import observable.store.StateSource
import option.Option

interface PersonProfileFlow : StateSource<Option<PersonProfile>>
