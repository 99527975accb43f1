/*
 * Wires the use cases of CardImageRotateActivity from an AppComponent, or, used as a consumer,
 * hands a card list to a PersonDetailStore. Which path runs depends only on which interface method
 * the caller invokes.
 */
package ui.editcard.di

import app.api.ApiBuilder
import app.api.CardImageApi
import app.cardimage.CardImageUrlLoader
import app.injection3.AppComponent
import app.persondetail.CardDetailItem
import person.profile.PersonDetailStore
import cards.CardImageFetcher
import cards.CardImageRepository
import dagger.android.AndroidInjector
import net.dorviria.ui.editCard.CardImageRotateActivity
import net.dorviria.ui.editCard.CardImageRotateActivityInjector
import io.reactivex.rxjava3.functions.Consumer

/**
 * One class fills two roles over one untyped payload. Each method casts payload to a different
 * type, and a call with the wrong type throws ClassCastException.
 */
class CardEditorHandler(
        private val payload: Any
) : Consumer<List<Any?>>, AndroidInjector<CardImageRotateActivity> {

    /**
     * Sets the Android injector first, then the image-load use case, the rotate use case and the
     * dispatcher, each executor coming from a separate provider get() call.
     */
    override fun inject(view: CardImageRotateActivity) = with(view) {
        val appComponent = payload as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, appComponent.createDispatchingActivityInjector())

        // The load use case wraps the card-image API in an ApiBuilder that carries the component's
        // error handler.
        CardImageRotateActivityInjector.setLoadCardImageUseCase(this, CardImageFetcher(
                appComponent.useCaseExecutorProvider.get(),
                appComponent.getAppContext(),
                ApiBuilder(appComponent.createApiClientBuilder(), CardImageApi::class.java, appComponent.errorHandlerProvider.get()),
                appComponent.createRealmApiBuilder(),
                appComponent.singleBufferProvider.get()
        ))

        // The rotate use case combines the my-cards and invitation API builders with a URL loader
        // built on the image loader.
        CardImageRotateActivityInjector.setRotateCardImageUseCase(this, CardImageRepository(
                appComponent.useCaseExecutorProvider.get(),
                appComponent.createMyCardsApiBuilder(),
                AppComponent.invitationApiBuilderOf(appComponent),
                CardImageUrlLoader(appComponent.createEightImageLoader())
        ))

        CardImageRotateActivityInjector.setUseCaseDispatcher(this, appComponent.useCaseExecutorProvider.get())
    }

    /**
     * Replaces the store's items with the list. The element cast is unchecked, so a wrong element
     * type shows up only later, when the items are read.
     */
    override fun accept(cards: List<Any?>) {
        (payload as PersonDetailStore).items = cards as List<CardDetailItem>
    }

}
