/*
 * Supplies an activity's Compose content by handing that activity's view model to
 * RalriNexListScreenHolder.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import androidx.compose.runtime.Composable

class RalriNexListActivityContent(private val activity: RalriNexListActivity) {
    @Composable
    operator fun invoke() {
        RalriNexListScreenHolder(activity.viewModel)
    }
}
