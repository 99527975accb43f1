/*
 * Specializes StateSource to a single ProfileCardType value, adding no members.
 */
package app.persondetail

import observable.store.StateSource

interface ProfileCardTypeFlow : StateSource<ProfileCardType>
