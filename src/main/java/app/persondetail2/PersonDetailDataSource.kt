/*
 * Names a state source whose current value is a ProfileVisibility.
 */
package app.persondetail2

import app.person2.ProfileVisibility
import observable.store.StateSource

interface PersonDetailDataSource : StateSource<ProfileVisibility>
