/*
 * Builds SolroRiaAttachActivity's use cases by hand and sets them, with two shared objects, on the
 * activity. The tag selection is made once with the injector. The local repository is fetched once
 * per inject call. The attach and initialize use cases and the activity all get both of these, so
 * they read and write the same state. Each network-backed use case gets its own
 * SolroRiaNetworkRepositoryImpl over the component's API builder.
 */
package app.injection3

import app.solroria.usecase.InitializeSolroRiaAttachForFenbeRaUseCase
import app.solroria.usecase.SolroRiaAttachUseCase
import app.solroria.usecase.UpdateAttachedSharedTagsUseCase
import app.uploadcard.SaveSolroRiaForUploadCardUseCase
import dagger.android.AndroidInjector
import label.selection.TagSelectionRepository
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.domain.solroria.SolroRiaId
import observable.store.BehaviorStore
import solroria.network.SolroRiaNetworkRepositoryImpl
import storage.TagListStorage

/**
 * Injects the shared tag attach screen. The checked tags live in one selection per screen, which the
 * screen and both loading use cases share; the team's tag list and the person tags are app-wide.
 */
class SolroRiaAttachInjector(
    val component: AppComponent,
    val module: SolroRiaAttachActivity.Module
) : AndroidInjector<SolroRiaAttachActivity> {

    /**
     * Created with the injector rather than inside inject, so every activity this injector fills
     * gets this same selection; it starts as an empty list.
     */
    private val attachedTagRepository = TagSelectionRepository(TagListStorage<SolroRiaId>(BehaviorStore(emptyList())))

    override fun inject(instance: SolroRiaAttachActivity) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        // Fetched once here so the attach, initialize and save use cases and the activity's own
        // field all hold the instance this call got.
        val allSolroRiaLocalRepository = component.cardSyncAction11.get()
        instance.solroRiaAttachUseCase = SolroRiaAttachUseCase(
            component.teamIdRepositoryProvider.get(),
            SolroRiaNetworkRepositoryImpl(component.ralriNexApiBuilder()),
            allSolroRiaLocalRepository,
            component.personListStore.get(),
            attachedTagRepository
        )
        instance.initializeSolroRiaAttachForFenbeRaUseCase = InitializeSolroRiaAttachForFenbeRaUseCase(
            component.teamIdRepositoryProvider.get(),
            SolroRiaNetworkRepositoryImpl(component.ralriNexApiBuilder()),
            allSolroRiaLocalRepository,
            component.attachedSharedTagToUploadCardLocalRepository.get(),
            attachedTagRepository
        )
        // Unlike the other two network use cases, this one takes no local repository and no
        // selection, only the team id, the network and the person list store.
        instance.updateAttachedSharedTagsUseCase = UpdateAttachedSharedTagsUseCase(
            component.teamIdRepositoryProvider.get(),
            SolroRiaNetworkRepositoryImpl(component.ralriNexApiBuilder()),
            component.personListStore.get()
        )
        instance.saveSolroRiaForUploadCardUseCase = SaveSolroRiaForUploadCardUseCase(
            component.attachedSharedTagToUploadCardLocalRepository.get(),
            allSolroRiaLocalRepository
        )
        instance.allSolroRiaLocalRepository = allSolroRiaLocalRepository
        instance.attachedTagRepository = attachedTagRepository
    }
}
