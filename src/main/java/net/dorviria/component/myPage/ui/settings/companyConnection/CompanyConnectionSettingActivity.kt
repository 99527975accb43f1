package net.dorviria.component.myPage.ui.settings.companyConnection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cardimage.AppUiUtils
import net.dorviria.R

/**
 * The company connection settings screen opened from the other settings list; it hosts
 * CompanyConnectionSettingFragment, which the application's injector fills.
 */
class CompanyConnectionSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_connection_setting)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CompanyConnectionSettingFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
