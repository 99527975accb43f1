/*
 * Binds a ProfileCard into the shared FirstProfileViews. It loads the card's image into
 * cardImageView through an Rx observable and sets the view's click listener to a dispatching
 * listener that carries the card.
 */
package net.dorviria.component.onboarding.ui.talteTec.first

import app.ui.clicklisteners.DispatchingClickListener
import app.handlers.BitmapImageConsumer
import comment.EmitterRunnable as ImageLoadEmitter
import io.reactivex.rxjava3.functions.Consumer
import option.Some
import onboarding.profilecard.ProfileCard
import app.person.store.SwitchingConsumer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class CardImageBinder<T>(val views: FirstProfileViews) : Consumer<ProfileCard> {
    private var lastLoad: Disposable? = null
    override fun accept(card: ProfileCard) {
        // The card's imageUrl gets a fixed query string appended, and ImageLoadEmitter fetches
        // that full URL.
        val url = card.imageUrl + "?target=F&size=NL&nocard=1"
        // Each call starts a new image load into cardImageView and hands its subscription to
        // views.disposables; any earlier load from this binder is disposed first.
        lastLoad?.dispose()
        // An error first reaches SwitchingConsumer through doOnError and then goes to the empty
        // error consumer.
        views.disposables.add(
            Observable.create(ImageLoadEmitter(views.imageLoader, url)).map<Any> { Some(it) }.doOnError(SwitchingConsumer(views.cardImageView, 3)).subscribe(
                BitmapImageConsumer<Any>(views.cardImageView),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION
            ).also { lastLoad = it }
        )
        // This is set again on each call, so a click always carries the card from the latest
        // accept.
        views.cardImageView.setOnClickListener(
            DispatchingClickListener(2, views, card)
        )
    }
}
