/*
 * Builds the EditingOtherSkillTagListActivity injector from the parent's appComponent and an
 * EditingOtherSkillTagListActivityModule holding the activity.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import app.injection3.ScopedSubcomponentBase3 as EditingOtherSkillTagListActivitySubcomponentFactory
import app.injection3.EditingOtherSkillTagListInjector
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity

/**
 * create casts this to EditingOtherSkillTagListActivitySubcomponentFactory and reads appComponent,
 * so subclasses must also be that type.
 */
abstract class EditingOtherSkillTagListActivityInjectorFactory : AndroidInjector.Factory<EditingOtherSkillTagListActivity> {
    // The generated subclass holds the parent component.
    final override fun create(activity: EditingOtherSkillTagListActivity) =
            EditingOtherSkillTagListInjector(
                (this as EditingOtherSkillTagListActivitySubcomponentFactory).appComponent,
                EditingOtherSkillTagListActivityModule(activity)
            )
}
