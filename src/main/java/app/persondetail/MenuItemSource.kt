/*
 * Specializes ObservableStore to single ProfileItem values, adding no members.
 */
package app.persondetail

import observable.store.ObservableStore

interface MenuItemSource : ObservableStore<ProfileItem>
