package net.dorviria.component.onboarding.ui.talteTec.first

import app.ui.clicklisteners.DispatchingClickListener
import app.handlers.BitmapImageConsumer
import imageloading.ImageLoadEmitter
import mc.e_2
import oc.a_2
import onboarding.profilecard.ProfileCard
import vc.f
import vc.j_2
import app.person.store.SwitchingConsumer

class CardImageBinder<T>(val views: FirstProfileViews) : e_2<ProfileCard> {
    override fun accept(card: ProfileCard) {
        // The fixed query parameters are appended to the card's image URL on every bind.
        val url = card.imageUrl + "?target=F&size=NL&nocard=1"
        // Each call starts a new image load into cardImageView and hands its subscription to
        // views.disposables.
        views.disposables.c(
            j_2(
                f(ImageLoadEmitter(views.imageLoader, url)),
                a_2.d_4, SwitchingConsumer(views.cardImageView, 3), a_2.c
            ).A(
                BitmapImageConsumer(views.cardImageView),
                a_2.e, a_2.c
            )
        )
        views.cardImageView.setOnClickListener(
            DispatchingClickListener(2, views, card)
        )
    }
}
