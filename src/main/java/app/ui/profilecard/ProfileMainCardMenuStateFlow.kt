/*
 * Flow that maps each MenuStep held in a MutableStateFlow to a view state through toViewState,
 * emitting again whenever the step changes.
 */
package app.ui.profilecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewState

internal class ProfileMainCardMenuStateFlow(
    val upstream: MutableStateFlow<ProfileMainCardMenuViewModel.MenuStep>,
) : Flow<ProfileMainCardMenuViewState> {

    override suspend fun collect(collector: FlowCollector<ProfileMainCardMenuViewState>) {
        // A new collector first gets the current step's state, and collection never ends on its
        // own, so collectors must cancel it.
        upstream.collect { step ->
            collector.emit(step.toViewState())
        }
    }
}
