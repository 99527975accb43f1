package net.dorviria.component.main.ui.main.root

import app.home.badge.HomeBadge

/**
 * Only the feed-post flag is taken from the badge.
 */
class EventStateUpdateHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(badge: HomeBadge) {
        viewModel.mainState.apply {
            update(state.value.copy(showFeedBadge = badge.hasNewFeedPost))
        }
    }
}
