package myPage.injection

import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity

/**
 * Dagger2のAndroidInjectorを利用するためにActivityインスタンスを保持する
 *
 * @see TaltaTiaFragmentHolder
 */
class EditTalneNixStatusActivityHolder internal constructor(val activity: EditTalneNixStatusActivity)
