/*
 * Decides where choosing an image memo leads: premium users go to image selection when no memo
 * exists yet or to the memo list otherwise, and everyone else gets a premium promotion event.
 */
package net.dorviria.component.personDetail.ui.memo

import app.actionlog.DecimalEvent
import app.actionlog.UndecimalEvent
import app.persondetail.CountControl

class SelectImageMemoAction(
    private val listener: CountControl.Memo,
    private val viewModel: MemoTypeSelectViewModel
) {
    suspend fun execute() {
        val isPremium = viewModel.premiumStatusStore.value.isPremium
        if (isPremium) {
            viewModel.actionLogger.logEventObject(UndecimalEvent)
            if (listener.memoCount == 0) {
                viewModel.events.emit(MemoAction.SelectImage)
            } else {
                viewModel.events.emit(MemoAction.MemoList)
            }
        } else {
            viewModel.actionLogger.logEventObject(DecimalEvent)
            // The transition URL is null when the promotion result holds no value.
            viewModel.events.emit(
                MemoAction.PremiumPromote(
                    viewModel.premiumPromotion.value.getOrNull()?.transitionUrl
                )
            )
        }
    }
}
