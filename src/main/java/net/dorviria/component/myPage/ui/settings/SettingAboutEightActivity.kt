/*
 * Builds the about screen: a toolbar with an up button that finishes, three rows sharing one click
 * handler, and the version text. onAboutRowClick chooses the action by the clicked view's id;
 * handleClick forwards to it unchanged.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.cardimage.UrlOpener
import com.mikepenz.aboutlibraries.LibsBuilder
import dagger.android.support.DaggerAppCompatActivity
import net.dorviria.R

/**
 * "About" in the settings: the privacy policy and the external transmission rules (opened in
 * the browser), the open source licences, and the app version.
 */
class SettingAboutEightActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_about_eight)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.other_settings_about_Eight)

        // All three rows share one handler, which tells them apart by view id.
        for (rowId in intArrayOf(R.id.about_privacy_row, R.id.about_external_transmission_row, R.id.about_licenses_row)) {
            findViewById<View>(rowId).setOnClickListener { onAboutRowClick(this, it) }
        }
        // versionName may be null; orEmpty then leaves only the label followed by a space.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        findViewById<TextView>(R.id.about_version_text).text = getString(R.string.other_settings_version) + " " + versionName
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun onAboutRowClick(activity: SettingAboutEightActivity, view: View) {
            // A view with any other id does nothing.
            when (view.id) {
                R.id.about_privacy_row -> UrlOpener.open(activity, activity.getString(R.string.url_privacy))
                R.id.about_external_transmission_row ->
                    UrlOpener.open(activity, activity.getString(R.string.url_external_transmission_rules))
                // Opens the licence list of the AboutLibraries library as its own screen.
                R.id.about_licenses_row -> LibsBuilder().start(activity)
            }
        }

        @JvmStatic
        fun handleClick(activity: SettingAboutEightActivity, view: View) = onAboutRowClick(activity, view)
    }
}
