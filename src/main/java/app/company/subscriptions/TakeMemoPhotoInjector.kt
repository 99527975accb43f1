package app.company.subscriptions

import app.injection3.AppComponent
import app.injection3.ProfileCardDetailComponent
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import hiringrequirements.HiringRequirementsAction
import json.getRequiredNode
import mc.e_2
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import net.dorviria.domain.company.CompanyId

/**
 * accept needs owner as RequirementsHandler and target as CompanyId; inject needs target as
 * ProfileCardDetailComponent and owner as AppComponent. Other types throw ClassCastException.
 */
class TakeMemoPhotoInjector(
    val owner: Any,
    val target: Any
) : e_2<JsonNode>, AndroidInjector<TakeMemoPhotoFragment> {
    override fun accept(jsonNode: JsonNode) {
        val requirement = getRequiredNode("requirements", jsonNode)

        (owner as RequirementsHandler).hiringRequirementsRepository.realmManager.executeTransaction(
            HiringRequirementsAction(
                1,
                requirement,
                target as CompanyId
            )
        )
    }

    override fun inject(instance: TakeMemoPhotoFragment) {
        val component = target as ProfileCardDetailComponent
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            component.androidInjector()
        )
        val personId = component.parentComponent.boundInstance.personId
        dagger.internal.Preconditions.checkNotNull(personId)
        instance.personId = personId
        val parent = owner as AppComponent
        instance.actionLogger = AppComponent.actionLogger(parent)
        instance.premiumStatusStore = parent.premiumStatusStore()
        instance.activityIntentResolver = parent.activityIntentResolverProvider.get()
        instance.premiumPromotionStoreFactory = parent.premiumPromotionStoreFactory()
    }
}
