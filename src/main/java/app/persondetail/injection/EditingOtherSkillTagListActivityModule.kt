/*
 * Carries the activity given to EditingOtherSkillTagListActivityInjectorFactory.create into its
 * injector.
 */
package app.persondetail.injection

import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity

class EditingOtherSkillTagListActivityModule(
    val activity: EditingOtherSkillTagListActivity
)
