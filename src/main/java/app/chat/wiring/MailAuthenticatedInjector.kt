/*
 * Serves two roles through one untyped owner. As an Rx consumer it saves a fetched friend card
 * through a LoadPersonCompanyUseCase owner. As a Dagger injector it fills a
 * MailAuthenticatedActivity's fields from an AppComponent owner, so each instance works only in
 * the role its owner's type fits.
 */
package app.chat.wiring

import app.injection3.AppComponent
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.onboarding.ui.MailAuthenticatedActivity
import option.NoneOption

class MailAuthenticatedInjector(private val owner: Any) :
    Consumer<JsonNode>, AndroidInjector<MailAuthenticatedActivity> {
    override fun accept(t: JsonNode) {
        // Here owner must be a LoadPersonCompanyUseCase, or a ClassCastException is thrown. The
        // card JSON is saved without an exchange date or labels.
        owner as LoadPersonCompanyUseCase
        owner.friendCardRepository.saveFriendCard(
            jsonNode = t,
            exchangeDate = NoneOption,
            labelIds = NoneOption,
        )
    }

    override fun inject(instance: MailAuthenticatedActivity) {
        // After this cast Kotlin smart-casts owner, so the lines below read AppComponent members
        // directly.
        owner as AppComponent
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, owner.createDispatchingActivityInjector())
        instance.actionLogger = AppComponent.actionLogger(owner)
        instance.activityIntentResolver = owner.activityIntentResolverProvider.get()
        instance.airshipUtil = owner.airshipUtilProvider.get()
    }
}
