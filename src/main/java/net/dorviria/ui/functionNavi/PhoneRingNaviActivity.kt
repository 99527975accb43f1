/*
 * Shows a yes/no prompt whose two buttons share ButtonClickListener, told apart by 0 for yes and 1
 * for no. Opening the screen clears the pending phone-ring navi flag at once, whichever button is
 * pressed later. newIntent is the way to start it.
 */
package net.dorviria.ui.functionNavi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.core.AppInjector
import app.core.common.navigation.ActivityIntentResolver
import app.core.repository.flag.ApplicationFlagRepository
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.activities.EightLoggedInBaseActivity

class PhoneRingNaviActivity : EightLoggedInBaseActivity() {

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var applicationFlagRepository: ApplicationFlagRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs by hand after super.onCreate and must come before
        // applicationFlagRepository is used below.
        AppInjector.component().inject(this)
        setContentView(R.layout.activity_phone_ring_navi)

        findViewById<Button>(R.id.yesButton).setOnClickListener(ButtonClickListener(0, this))
        findViewById<Button>(R.id.noButton).setOnClickListener(ButtonClickListener(1, this))

        // The flag is cleared as soon as the screen is created, even if the user leaves without
        // pressing either button.
        applicationFlagRepository.setPhoneRingNaviPending(false)
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, PhoneRingNaviActivity::class.java)
        }
    }

}
