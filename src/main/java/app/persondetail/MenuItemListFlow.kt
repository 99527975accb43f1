/*
 * Specializes StateSource to a list of ProfileItem values, adding no members.
 */
package app.persondetail

import observable.store.StateSource

interface MenuItemListFlow : StateSource<List<ProfileItem>>
