package net.dorviria.component.myPage.ui.settings.career

import android.app.Activity
import android.content.Intent
import net.dorviria.domain.webView.SessionLink

/**
 * Desired job categories of the career setting: the web page, opened with the login session. A
 * category chosen there ends the screen with that category as its result.
 */
class CareerSettingDesiredJobCategoryActivity : CareerSettingWebActivity(SessionLink.CareerSettingDesiredJobCategory) {

    companion object {
        const val RESULT_KEY_CATEGORY = "RESULT_KEY_CATEGORY"

        @JvmStatic
        fun onCategorySelected(activity: CareerSettingDesiredJobCategoryActivity, category: String): Any {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_KEY_CATEGORY, category))
            activity.finish()
            return Unit
        }
    }
}
