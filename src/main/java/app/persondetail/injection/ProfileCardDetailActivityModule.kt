package app.persondetail.injection

import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity

/**
 * Carries the activity into the graph; the fragment manager provider reads supportFragmentManager
 * from it.
 */
class ProfileCardDetailActivityModule(
    @JvmField val activity: ProfileCardDetailActivity
) {
    // The name the memo photo injector reads the activity under.
    @JvmField val boundInstance: ProfileCardDetailActivity = activity
}
