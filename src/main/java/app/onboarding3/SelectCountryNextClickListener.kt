/*
 * On tap, logs the next action and saves countryCode through saveCountryUseCase with a DELAYED
 * progress type. It then saves a token under "select_country". A null countryCode throws at the !!
 * operator.
 */
package app.onboarding3

import android.view.View
import net.dorviria.R
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import usecase.ProgressType

class SelectCountryNextClickListener(private val activity: SelectCountryActivity, private val countryCode: String?) : View.OnClickListener {
    override fun onClick(p1: View) {
        activity.actionLogger.logStringRes(R.string.action_log_select_country_tap_next)
        activity.saveCountryUseCase.subscribeWithProgress(countryCode!!, false, ProgressType.DELAYED, true)
        activity.airshipUtil.saveToken("select_country")
    }
}
