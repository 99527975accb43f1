/*
 * Serves two roles that depend on its constructor arguments. As a Consumer it stores a
 * requirements response through the owning handler's Realm manager. As an AndroidInjector it fills
 * TakeMemoPhotoFragment's fields from the target component and the owning app component.
 */
package app.company.subscriptions

import app.injection3.AppComponent
import app.injection3.ProfileCardDetailComponent
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import app.search2.RealmAction
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment

/**
 * accept needs owner as RequirementsHandler; inject needs target as
 * ProfileCardDetailComponent and owner as AppComponent. Other types throw ClassCastException.
 */
class TakeMemoPhotoInjector(
    val owner: Any,
    val target: Any
) : Consumer<JsonNode>, AndroidInjector<TakeMemoPhotoFragment> {
    override fun accept(jsonNode: JsonNode) {
        // Each of the response's requirements is stored with its job and company record.
        (owner as RequirementsHandler).hiringRequirementsRepository.realmManager.executeTransaction { realm ->
            RealmAction(jsonNode, 1)(this, realm)
        }
    }

    override fun inject(instance: TakeMemoPhotoFragment) {
        val component = target as ProfileCardDetailComponent
        // Gives the fragment the component's AndroidInjector before any other field is assigned.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            component.androidInjector()
        )
        // Read from the parent component's bound instance. If it is null, checkNotNull throws a
        // NullPointerException before personId or any app-level field is set.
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
