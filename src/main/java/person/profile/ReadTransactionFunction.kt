/*
 * Wraps a Realm read as a function of the entity store and realm, with the target object and mode
 * fixed at construction and the result returned as Any for the caller to cast. Mode 1 builds a
 * company update action and reports a missing company to Crashlytics.
 */
package person.profile

import app.company3.CompanyAction
import app.company3.CompanyLogo
import app.company3.UpdateId
import app.realm.RealmEntityStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import net.dorviria.datasource.realm.entity.CardRecord as CompanyRecord
import net.dorviria.datasource.realm.entity.Memo as CompanyUpdateRecord
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import option.NoneOption

/**
 * mode ごとに target を使った読み取り処理を切り替える
 */
class ReadTransactionFunction(private val target: Any, private val mode: Int) :
    (RealmEntityStore, Realm) -> Any {
    /**
     * Modes 0 and any other value return a Boolean existence check; mode 1 returns UpdatedCompany.
     * target must match the mode, or the cast throws ClassCastException.
     */
    override fun invoke(store: RealmEntityStore, realm: Realm): Any =
        when (mode) {
            // Only presence matters; the entity found by the person id's long value is discarded.
            0 -> store.findEntityByLongValue(realm, (target as PersonProfileStore).personId.value) != null
            1 -> {
                val update = target as CompanyUpdateRecord
                // The company is looked up by the update's companyId and may be absent.
                val updatedCompany: CompanyRecord? = store.findEntityByKey(realm, update.companyId)
                if (updatedCompany == null) {
                    val throwable = IllegalStateException(
                        "updatedCompany is null companyId:${update.companyId} "
                    )
                    // The missing company is recorded, not thrown, so an action is still built
                    // with the no-image logo and an empty name.
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
                // A null or empty logo URL falls back to CompanyLogo.NoImageLogo.
                val logoUrl = updatedCompany?.logoUrl
                // Update id, company id and message come from the update record; the final
                // argument is always NoneOption.
                CompanyAction.UpdatedCompany(
                    UpdateId(update.id),
                    CompanyId(update.companyId),
                    if (!logoUrl.isNullOrEmpty()) CompanyLogo.UrlLogo(logoUrl) else CompanyLogo.NoImageLogo,
                    updatedCompany?.name ?: "",
                    update.message,
                    NoneOption
                )
            }
            else -> store.findEntityById(realm, (target as FenraBexId).value) != null
        }
}
