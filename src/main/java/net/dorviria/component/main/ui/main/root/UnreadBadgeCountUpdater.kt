package net.dorviria.component.main.ui.main.root

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.startup.UnreadBadgeCountUseCase

/**
 * Refreshes the unread badge counts each time the app comes to the foreground. A failed request
 * is ignored by the use case, so the stored counts stay as they were.
 */
class UnreadBadgeCountUpdater(
    private val getUnreadBadgeCountsUseCase: UnreadBadgeCountUseCase,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        getUnreadBadgeCountsUseCase.execute()
    }
}
