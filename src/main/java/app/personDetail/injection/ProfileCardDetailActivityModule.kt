package app.persondetail.injection

import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity

/**
 * Carries the activity into the graph; the fragment manager provider reads supportFragmentManager
 * from it.
 */
class ProfileCardDetailActivityModule(
    val activity: ProfileCardDetailActivity
)
