package myPage.injection

import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity

/**
 * Dagger2のAndroidInjectorを利用するためにActivityインスタンスを保持する
 *
 * @see TaltaTiaFragmentHolder
 */
class EditTalneNixItemsActivityHolder internal constructor(val activity: EditTalneNixItemsActivity)
