/*
 * Plays two roles through one untyped injector object. As a PersonFinder it looks up a person
 * summary among a PostCard's items. As an AndroidInjector it fills a MemoDraftEditActivity's
 * fields from an AppComponent. inject first installs the dispatching activity injector, then
 * builds three memo use cases, and finally sets the dispatcher and action logger, calling
 * useCaseExecutorProvider.get() once for each of the four.
 */
package app.feed.mapper

import app.api.ApiBuilder
import app.api.MemoCandidateApi
import app.image2.ImageMemoCreateUseCase
import app.image2.MemoDraftUseCase
import app.image2.MemoTextUpdateUseCase
import app.injection3.AppComponent
import app.mention.suggest.PersonFinder
import app.model.PostCard
import net.dorviria.datasource.realm.entity.PersonSummary
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.datasource.realm.entity.toSummary
import net.dorviria.domain.person.PersonId

/**
 * find casts injector to PostCard and inject casts it to AppComponent, so a call whose cast does
 * not fit the held object throws ClassCastException.
 */
internal class MemoDraftEditActivityInjector(private val injector: Any) :
    PersonFinder, AndroidInjector<Any> {
    /**
     * Returns the summary of the owner of the first item whose owner has this person id. Items
     * with a null owner never match, and no match, including empty items, gives null.
     */
    override fun find(personId: PersonId): PersonSummary? {
        return (injector as PostCard).items
            .firstOrNull { it.owner?.personId == personId }
            ?.owner
            ?.toSummary()
    }

    override fun inject(instance: Any) {
        val castedInstance = instance as MemoDraftEditActivity
        val appComponent = injector as AppComponent
        // Sets the activity's AndroidInjector, which DaggerAppCompatActivity hands on to the
        // fragments it hosts.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
            castedInstance,
            appComponent.createDispatchingActivityInjector()
        )
        // The draft use case pairs an executor with fenbeRaMemoRepository, which is obtained
        // through AppComponent's static accessor rather than an instance property.
        castedInstance.updateFenbeRaMemoUseCase = MemoDraftUseCase(
            appComponent.useCaseExecutorProvider.get(),
            AppComponent.fenbeRaMemoRepository(
                appComponent
            )
        )
        // Both image memo use cases share fenbeRaImageMemoRepository, while the draft use case
        // above uses fenbeRaMemoRepository.
        castedInstance.updateFenbeRaImageMemoUseCase = MemoTextUpdateUseCase(
            appComponent.useCaseExecutorProvider.get(),
            AppComponent.fenbeRaImageMemoRepository(
                appComponent
            )
        )
        // Creating an image memo also needs the app context, an image memo source, and an
        // ApiBuilder for MemoCandidateApi. That ApiBuilder is built from a new API client builder
        // and the error handler.
        castedInstance.createFenbeRaImageMemoUseCase = ImageMemoCreateUseCase(
            appComponent.useCaseExecutorProvider.get(),
            appComponent.appContext,
            AppComponent.fenbeRaImageMemoRepository(
                appComponent
            ),
            appComponent.imageMemoSourceProvider.get(),
            ApiBuilder(
                appComponent.createApiClientBuilder(),
                MemoCandidateApi::class.java,
                appComponent.errorHandlerProvider.get()
            )
        )
        // useCaseDispatcher gets its own get() from the same provider that supplied the use cases'
        // executors.
        castedInstance.useCaseDispatcher = appComponent.useCaseExecutorProvider.get()
        castedInstance.actionLogger = AppComponent.actionLogger(appComponent)
    }
}
