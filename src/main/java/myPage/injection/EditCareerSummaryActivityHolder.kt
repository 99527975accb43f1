package myPage.injection

import net.dorviria.component.myPage.ui.EditCareerSummaryActivity

/**
 * Dagger2のAndroidInjectorを利用するためにActivityインスタンスを保持する
 *
 * @see TaltaTiaFragmentHolder
 */
class EditCareerSummaryActivityHolder internal constructor(val activity: EditCareerSummaryActivity)
