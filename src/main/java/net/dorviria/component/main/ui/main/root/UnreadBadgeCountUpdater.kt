package net.dorviria.component.main.ui.main.root

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import account3.AccountManagerHolder
import app.startup.UnreadBadgeCountUseCase

/**
 * Refreshes the unread badge counts each time the app comes to the foreground while an account is
 * signed in. A failed request is ignored by the use case, so the stored counts stay as they were.
 */
class UnreadBadgeCountUpdater(
    private val getUnreadBadgeCountsUseCase: UnreadBadgeCountUseCase,
    private val loginStateRepositoryReader: AccountManagerHolder,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        if (loginStateRepositoryReader.accountManager.hasAccount()) getUnreadBadgeCountsUseCase.execute()
    }
}
