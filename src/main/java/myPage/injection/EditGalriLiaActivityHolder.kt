package myPage.injection

import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity

/**
 * Dagger2のAndroidInjectorを利用するためにActivityインスタンスを保持する
 *
 * @see TaltaTiaFragmentHolder
 */
class EditGalriLiaActivityHolder internal constructor(val activity: EditGalriLiaActivity)
