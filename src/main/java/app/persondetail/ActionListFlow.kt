/*
 * Narrows the generic StateSource to a list of PersonAction values under one name.
 */
package app.persondetail

import observable.store.StateSource

interface ActionListFlow : StateSource<List<PersonAction>>
