/*
 * Click listener that passes its fixed CareerDate to the owning TalteTec's listener through
 * changeCareerFrom, whatever view was clicked.
 */
package app.handlers

import android.view.View
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTec
import net.dorviria.domain.onboarding.CareerDate

internal
 class CareerDateClickListener(
    private val owner: TalteTec,
    private val careerDate: CareerDate
) : View.OnClickListener {
        override fun onClick(v: View?) {
            owner.listener.changeCareerFrom(careerDate)
        }
    }
