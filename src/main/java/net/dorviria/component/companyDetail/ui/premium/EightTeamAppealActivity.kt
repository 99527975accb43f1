/*
 * Hosts the premium appeal landing page. It reads an optional URL and access source from its
 * launch intent, and on first creation adds one landing-page fragment built from them to
 * R.id.container. The URL is resolved lazily, falling back to a fixed asset host plus a
 * string-resource path, and resolveLandingPageUrl exposes that same value. Toolbar navigation
 * closes the activity, and so does the back key while the landing page is the first fragment.
 */
package net.dorviria.component.companyDetail.ui.premium

import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred

import dagger.android.support.DaggerAppCompatActivity

import app.environment.EnvironmentConfiguration
import app.company3.HomeTab

import javax.inject.Inject

import net.dorviria.R

@StabilityInferred(parameters = 0)
class EightTeamAppealActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    /**
     * Evaluated on first use, which in onCreate comes after Dagger injection; reading the lateinit
     * environmentConfiguration before injection would throw.
     */
    private val landingPageUrl by lazy {
        // Falls back to the default landing page when no URL was passed in.
        intent.getStringExtra(EXTRAS_KEY_LANDING_URL)
            ?: environmentConfiguration.let { "https://assets.example/${getString(R.string.path_company_premium_appeal_landing)}" }
    }

    /**
     * Null when the intent has no access source; the cast targets nullable HomeTab so a missing
     * extra does not throw.
     */
    internal val accessSource by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(EXTRAS_KEY_ACCESS_SOURCE) as HomeTab?
    }

    companion object {
        private const val EXTRAS_KEY_LANDING_URL = "EXTRAS_KEY_LANDING_URL"
        private const val EXTRAS_KEY_ACCESS_SOURCE = "EXTRAS_KEY_ACCESS_SOURCE"

        /** The landing page URL the activity shows, as ViewSupplier kind 6 reads it. */
        @JvmStatic
        fun resolveLandingPageUrl(activity: EightTeamAppealActivity): String = activity.landingPageUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_premium_appeal)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, EightTeamAppealLandingPageFragment.newInstance(landingPageUrl, accessSource), "")
                .commit()
        }
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity only when the first attached fragment is the landing
            // page; otherwise it returns false without calling super, reporting the key as not
            // handled.
            if (supportFragmentManager.fragments.firstOrNull() is EightTeamAppealLandingPageFragment) {
                finish()
                true
            } else {
                false
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
