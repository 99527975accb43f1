/*
 * Holds the tap listener, the icon binder and the store of selected person ids used by click
 * listeners; the department title binder is a constructor parameter only and is not kept.
 */
package app.following.selection

import app.ui.aldanor.ActivityUserTapListener
import observable.store.BehaviorStore
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import net.dorviria.domain.person.PersonId

class PersonSelectionState(
    val listener: ActivityUserTapListener,
    binder: DepartmentTitleHolderBinder,
    val iconBinder: ProfileIconBinder,
    val selectedPersonIds: BehaviorStore<List<PersonId>>,
)
