package app.onboarding3

import android.view.View
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter
import app.personDetail.cards.TaltaTiaBinder

/**
 * kind 0 opens the keyboard on the company field; otherwise target must be a TaltaTiaBinder,
 * whose use case runs.
 */
class CompanyFieldClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(p1: View) {
        when(kind ){
            0 -> {
                (target as OcrConfirmPresenter).activity.showKeyBoard(target.companyEdit)
            }
            else -> {
                (target as TaltaTiaBinder).showAllTaltaTiaUseCase.subscribe()
            }
        }
    }
}
