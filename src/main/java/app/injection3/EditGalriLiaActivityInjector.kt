/*
 * Fills an EditGalriLiaActivity with the adapter and use cases for loading, editing and saving the
 * user's GalriLia selection. Loading combines a skill tag group sync over SkillTagGroupApi with
 * initialization of the editing state. Tag and group selection go through galriLiaEditor and
 * editingSkillTagGroupsUpdater, and saving goes through GalriLiaApi. galriLiaEditor,
 * editingSkillTagGroupsUpdater, galriLiaRepository, myPersonIdRawValueRepository and
 * editingMySkillTagListItemsStore are each fetched several times. The use cases share state only
 * if the component returns the same instance each time.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.SkillTagGroupApi
import app.api.GalriLiaApi
import dagger.android.AndroidInjector
import myPage.injection.EditGalriLiaActivityHolder
import app.myskill.click.InitializeEditingMyGalriLiaStateUseCase
import app.myskill.click.LoadAndInitializeEditingMyGalriLiaUseCase
import app.myskill.click.LoadMyGalriLiaUseCase
import app.myskill.click.SaveMyGalriLiaUseCase
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import net.dorviria.component.myPage.ui.skill.EditGalriLiaListAdapter
import app.skilltag.SkillTagGroupStateChangeUseCase
import app.skilltag.SkillTagGroupsSyncUseCase
import app.skilltag.SkillTagStateChangeUseCase
import app.galrilia.EditingMySkillTagListStore
import app.galrilia.GalriLiaChangeChecker
import tag.ui.CheckableTagBinder
import tag.ui.TagItemBinder

class EditGalriLiaActivityInjector(val component: AppComponent, val module: EditGalriLiaActivityHolder) :
    AndroidInjector<EditGalriLiaActivity> {
    override fun inject(obj: EditGalriLiaActivity) {
        val activity = obj
        val component = this.component
        // Gives the activity the component's dispatching injector, which its fragments use when
        // they are injected.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        val activityModule = this.module
        // The activity is passed both to CheckableTagBinder and as the adapter's last argument.
        // The item store is the same one that editingMyGalriLiaGroupStatesStore reads below.
        activity.editGalriLiaListAdapter=EditGalriLiaListAdapter(component.getAppContext(), CheckableTagBinder(activityModule.activity), TagItemBinder(component.imageLoader()), component.editingMySkillTagListItemsStore(), activityModule.activity)
        // Both the group sync and the state initializer get jsonItemStoreProvider.get(). The
        // initializer also gets galriLiaEditor and editingSkillTagGroupsUpdater, the same
        // accessors the change use cases below are built from.
        activity.loadEditingMyGalriLiaStateUseCase=LoadAndInitializeEditingMyGalriLiaUseCase(component.useCaseExecutorProvider.get(), SkillTagGroupsSyncUseCase(component.useCaseExecutorProvider.get(), ApiBuilder<SkillTagGroupApi>(component.createApiClientBuilder(), SkillTagGroupApi::class.java, component.errorHandlerProvider.get()), component.jsonItemStoreProvider.get()), InitializeEditingMyGalriLiaStateUseCase(component.useCaseExecutorProvider.get(), AppComponent.galriLiaEditor(component), component.galriLiaRepository(), component.myPersonIdRawValueRepository(), component.jsonItemStoreProvider.get(), AppComponent.editingSkillTagGroupsUpdater(component)))
        // Saving shares galriLiaEditor with the state-change use cases. It also gets its own
        // LoadMyGalriLiaUseCase for the current person id.
        activity.updateMyGalriLiaUseCase=SaveMyGalriLiaUseCase(component.useCaseExecutorProvider.get(), ApiBuilder<GalriLiaApi>(component.createApiClientBuilder(), GalriLiaApi::class.java, component.errorHandlerProvider.get()), AppComponent.galriLiaEditor(component), LoadMyGalriLiaUseCase(component.useCaseExecutorProvider.get(), component.peopleApiBuilder(), component.myPersonIdRawValueRepository(), component.galriLiaRepository()))
        // Tag selection goes through galriLiaEditor, while group selection on the next line goes
        // through editingSkillTagGroupsUpdater.
        activity.changeSelectSkillStateUseCase=SkillTagStateChangeUseCase(component.useCaseExecutorProvider.get(), AppComponent.galriLiaEditor(component))
        activity.changeSkillTagGroupStateUseCase=SkillTagGroupStateChangeUseCase(component.useCaseExecutorProvider.get(), AppComponent.editingSkillTagGroupsUpdater(component))
        // The edited-state store reads galriLiaRepository and myPersonIdRawValueRepository, the
        // same ones given to initialize and save, together with the editing state storage.
        activity.isEditedMySkillTagsStore=GalriLiaChangeChecker(component.galriLiaRepository(), component.myPersonIdRawValueRepository(), component.editingGalriLiaStateStorageProvider.get())
        activity.actionLogger=AppComponent.actionLogger(component)
        // This store uses editingGroupsStateStorageProvider, which is distinct from the
        // editingGalriLiaStateStorageProvider given to the change checker above.
        activity.editingMyGalriLiaGroupStatesStore=EditingMySkillTagListStore(component.editingMySkillTagListItemsStore(), component.editingGroupsStateStorageProvider.get())
    }
}
