/*
 * Wires every dependency of EditingOtherSkillTagListActivity in one inject call, from the
 * AppComponent and the activity module. Most collaborators are built fresh here, and each one
 * fetches its own executor from useCaseExecutorProvider. The component supplies the repositories,
 * editors, updaters and stores they wrap. module.activity feeds both the adapter's binders and the
 * person id used to build the edited-state store, so it must be set up before inject runs.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListAdapter
import app.persondetail.injection.EditingOtherSkillTagListActivityModule
import app.galrilia.EditingGalriLiaStateFactory
import app.galrilia.EditingOtherSkillTagListStore
import app.chat.wiring.SkillTaggingsSyncUseCase
import app.chat.wiring.InitializeEditingOtherGalriLiaUseCase
import app.chat.wiring.GalriLiaListLoader
import app.chat.wiring.EditingGalriLiaInitializer
import app.skilltag.SkillTagGroupsSyncUseCase
import app.skilltag.SkillTagStateChangeUseCase
import app.skilltag.SkillTagGroupStateChangeUseCase
import app.api.SkillTagGroupApi
import app.api.ApiBuilder
import tag.ui.TagItemBinder
import tag.ui.CheckableTagBinder

class EditingOtherSkillTagListInjector(
    val component: AppComponent,
    val module: EditingOtherSkillTagListActivityModule
) : AndroidInjector<EditingOtherSkillTagListActivity> {
  override fun inject(instance: EditingOtherSkillTagListActivity) {
    with(instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, component.createDispatchingActivityInjector())
      // module.activity is passed twice, once wrapped in CheckableTagBinder and once directly. The
      // item source is editingOtherSkillTagListItemsStore, which is the same accessor the group
      // states store uses further down.
      adapter = EditingOtherSkillTagListAdapter(
          component.appContext(),
          component.editingOtherSkillTagListItemsStore(),
          TagItemBinder(component.eightImageLoader()),
          CheckableTagBinder(module.activity),
          module.activity
      )
      // The initializer is given two collaborators. One syncs skill tag groups through a
      // SkillTagGroupApi client built by ApiBuilder with the component's error handler. The other
      // is built from the galriLia editor and repository, the JSON item store and the skill tag
      // groups updater.
      loadEditingOtherGalriLiaStateUseCase = InitializeEditingOtherGalriLiaUseCase(
          component.useCaseExecutorProvider.get(),
          SkillTagGroupsSyncUseCase(
              component.useCaseExecutorProvider.get(),
              ApiBuilder(
                  component.createApiClientBuilder(),
                  SkillTagGroupApi::class.java,
                  component.errorHandlerProvider.get()
              ),
              component.jsonItemStoreProvider.get()
          ),
          EditingGalriLiaInitializer(
              component.useCaseExecutorProvider.get(),
              component.galriLiaEditor(),
              component.galriLiaRepository(),
              component.jsonItemStoreProvider.get(),
              component.editingSkillTagGroupsUpdater()
          )
      )
      // Syncing goes through peopleApiBuilder and galriLiaRepository. galriLiaEditor is
      // shared with the initializer above.
      updateGalriLiaUseCase = GalriLiaListLoader(
          component.useCaseExecutorProvider.get(),
          component.peopleApiBuilder(),
          component.galriLiaEditor(),
          SkillTaggingsSyncUseCase(
              component.useCaseExecutorProvider.get(),
              component.peopleApiBuilder(),
              component.galriLiaRepository()
          ),
          component.selfPersonChecker()
      )
      // The skill state use case works through galriLiaEditor. The group state use case below
      // works through editingSkillTagGroupsUpdater, the accessor also passed to the initializer.
      changeSelectSkillStateUseCase =
          SkillTagStateChangeUseCase(component.useCaseExecutorProvider.get(),
              component.galriLiaEditor()
          )
      changeSkillTagGroupStateUseCase =
          SkillTagGroupStateChangeUseCase(component.useCaseExecutorProvider.get(),
              component.editingSkillTagGroupsUpdater()
          )
      actionLogger = component.actionLogger()
      // The factory is created only to call get once with the activity's person id. checkNotNull
      // throws NullPointerException when personId is null, so the activity must already hold its
      // person id before inject runs.
      isEditedOtherSkillTagsStore = EditingGalriLiaStateFactory(
          component.galriLiaRepository(),
          component.editingGalriLiaStateStorageProvider.get()
      ).get(module.activity.personId.also { dagger.internal.Preconditions.checkNotNull(it) })
      // This store is built from editingOtherSkillTagListItemsStore, the same accessor the adapter
      // was given, together with the component's group state storage.
      editingOtherGalriLiaGroupStatesStore = EditingOtherSkillTagListStore(
          component.editingOtherSkillTagListItemsStore(),
          component.editingGroupsStateStorageProvider.get()
      )
    }
  }
}
