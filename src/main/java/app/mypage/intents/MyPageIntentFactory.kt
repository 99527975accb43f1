/*
 * Builds Intents for the my-page screens from a single held Context. Most methods return an
 * explicit Intent naming one activity class with no extras, so the opened screen starts with its
 * own defaults. The career-summary editor is the exception: its Intent comes from the activity's
 * newIntent helper, given EntryPoint.OTHER and NoneOption, so any extras it needs are set inside
 * that helper. No state is kept beyond the context, and the methods can be called in any order.
 */
package app.mypage.intents

import android.content.Context
import android.content.Intent
import entrypoint.EntryPoint
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity
import net.dorviria.component.myPage.ui.settings.MailSettingsActivity
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity
import net.dorviria.component.myPage.ui.settings.career.CareerSettingActivity
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import option.NoneOption

class MyPageIntentFactory(
    val context: Context
) {

    fun createTaltaTiaIntent(): Intent {
        return Intent(context, TaltaTiaActivity::class.java)
    }

    fun createCareerSettingIntent(): Intent {
        return Intent(context, CareerSettingActivity::class.java)
    }

    /**
     * Calls the activity's own helper instead of building the Intent here, so the entry point and
     * option reach it in the form it expects.
     */
    fun createEditCareerSummaryIntent(): Intent {
        return EditCareerSummaryActivity.newIntent(
            context,
            EntryPoint.OTHER,
            NoneOption
        )
    }

    fun createEditGalriLiaIntent(): Intent {
        return Intent(context, EditGalriLiaActivity::class.java)
    }

    fun createMailSettingsIntent(): Intent {
        return Intent(context, MailSettingsActivity::class.java)
    }

    fun createMyPageSettingsIntent(): Intent {
        return Intent(context, MyPageSettingsActivity::class.java)
    }

    fun createNotificationSettingIntent(): Intent {
        return Intent(context, NotificationSettingActivity::class.java)
    }

    fun createTalmeRelIntent(): Intent {
        return Intent(context, TalmeRelActivity::class.java)
    }
}
