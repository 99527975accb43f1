/*
 * Bundles three callbacks around one untyped owner, and each casts it to a different type. The
 * Dagger injector fills a MailSettingsFragment from an AppComponent. The consumer publishes a
 * ManualProfileDataPreview through a LoadManualProfileDataPreviewUseCase's repository. The flatMap
 * function loads a company through a LoadPersonCompanyUseCase. A null owner, or one whose type
 * does not match the role in use, makes the cast throw.
 */
package app.chat.wiring

import app.api.ByteValue
import app.injection3.AppComponent
import app.onboarding.LoadManualProfileDataPreviewUseCase
import onboarding.profilecard.ManualProfileDataPreview
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.Option
import option.SomeOption

class MailSettingsInjector(private var owner: Any? = null) :
    Function<Option<CompanyId>, Single<Unit>>, Consumer<ByteValue>, AndroidInjector<MailSettingsFragment> {
    override fun inject(instance: MailSettingsFragment) {
        val component = owner as AppComponent
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        instance.accountManager = component.accountManagerProvider.get()
        instance.environmentConfiguration = component.environmentConfigurationProvider.get()
    }

    override fun accept(t: ByteValue) {
        (owner as LoadManualProfileDataPreviewUseCase).repository.publish(ManualProfileDataPreview(t.value.toTypedArray()))
    }

    /**
     * NoneOption yields Unit at once, so a card without a company still lets the caller's Single
     * succeed.
     */
    override fun apply(t: Option<CompanyId>): Single<Unit> {
        return when (t) {
            is SomeOption -> (owner as LoadPersonCompanyUseCase).loadCompanyUseCase.singleFor(t.value)
            is NoneOption -> Single.just(Unit)
        }
    }
}
