/*
 * Builds the action for an other-company row inside a Realm read from the entity stored under its
 * company id. When no entity is found, the own person id and the company id are reported to
 * Crashlytics, and the action is still returned with NoImageLogo and an empty label. The row's
 * names list is passed through as it stands.
 */
package app.companylist

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import net.dorviria.domain.actionlog.ActionId
import app.company3.CompanyAction
import app.company3.CompanyLogo
import app.companylist.CompanyListSource.CompanyListItem.OtherCompany
import option.Options
import app.realm.RealmEntityStore

class OtherCompanyItemReader(
    private val item: OtherCompany,
    private val owner: CompanyListSource
) : (RealmEntityStore, Realm) -> CompanyAction.OthersCompany {
    override fun invoke(store: RealmEntityStore, realm: Realm): CompanyAction.OthersCompany {
        val otherCompanyOption = store.findEntityByKey(realm, item.companyId.rawValue)

        otherCompanyOption ?: FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException(
                "OtherCompany is null personId:${owner.personDao.loadOwnProfile(false).personId} " +
                    "companyId:${item.companyId} "
            )
        )

        // A missing entity or a null or empty decodedUrl leaves NoImageLogo.
        val logo =
            otherCompanyOption?.decodedUrl?.takeIf { it.isNotEmpty() }?.let { CompanyLogo.UrlLogo(it) }
                ?: CompanyLogo.NoImageLogo

        // orEmpty gives an empty label when the entity or its cardId is null.
        val label = otherCompanyOption?.cardId.orEmpty()

        return CompanyAction.OthersCompany(
            item.companyId,
            logo,
            label,
            item.names,
            Options.ofNullable(ActionId(999004006))
        )
    }
}
