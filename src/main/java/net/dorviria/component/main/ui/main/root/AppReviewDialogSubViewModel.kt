package net.dorviria.component.main.ui.main.root

import app.mainroot.AppReviewDialogDisplayedCoroutine
import app.mainroot.AppReviewDialogEvent
import app.mainroot.AppReviewDialogReviewButtonClickedCoroutine
import app.storereview.SaveStoreReviewPromptDisplayedDateUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.dorviria.domain.main.MainTab

/**
 * The store-review prompt of the main screen: it is due when the screen opens on the contacts tab asking for it,
 * records the day it was shown, and sends the review button's click to the screen.
 */
class AppReviewDialogSubViewModel @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    @Assisted initialView: MainTab,
    val saveStoreReviewPromptDisplayedDateUseCase: SaveStoreReviewPromptDisplayedDateUseCase,
) {
    @AssistedFactory
    interface Factory {
        fun create(viewModelScope: CoroutineScope, initialView: MainTab): AppReviewDialogSubViewModel
    }

    var shouldShowAppReviewDialog: Boolean = initialView is MainTab.Contacts && initialView.showReviewDialog

    val events = MutableSharedFlow<AppReviewDialogEvent>()

    fun onAppReviewDialogDisplayed() {
        viewModelScope.launch { AppReviewDialogDisplayedCoroutine(this@AppReviewDialogSubViewModel)() }
    }

    fun onReviewButtonClicked() {
        viewModelScope.launch { AppReviewDialogReviewButtonClickedCoroutine(this@AppReviewDialogSubViewModel)() }
    }
}
