/*
 * Builds the action for an update-notice row, joining the update id and message carried on the
 * list item with a logo and label read from the company entity in Realm. A missing entity is
 * recorded in Crashlytics rather than thrown, so the row still shows with NoImageLogo and an empty
 * label.
 */
package app.companylist

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import net.dorviria.domain.actionlog.ActionId
import app.company3.CompanyAction
import app.company3.CompanyLogo
import app.companylist.CompanyListSource.CompanyListItem.UpdatedCompany
import option.Options
import app.realm.RealmEntityStore

class UpdatedCompanyItemReader(
    private val item: UpdatedCompany,
    private val owner: CompanyListSource
) : (RealmEntityStore, Realm) -> CompanyAction.UpdatedCompany {
    override fun invoke(store: RealmEntityStore, realm: Realm): CompanyAction.UpdatedCompany {
        // The lookup uses the company id, not the update id, so two notices for one company read
        // the same entity.
        val updatedCompanyOption = store.findEntityByKey(realm, item.companyId.rawValue)

        updatedCompanyOption ?: FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException(
                "UpdatedCompany is null personId:${owner.personDao.loadOwnProfile(false).personId} " +
                    "companyId:${item.companyId} "
            )
        )

        // A missing entity or a null or empty decodedUrl leaves NoImageLogo.
        val logo =
            updatedCompanyOption?.decodedUrl?.takeIf { it.isNotEmpty() }?.let { CompanyLogo.UrlLogo(it) }
                ?: CompanyLogo.NoImageLogo

        val label = updatedCompanyOption?.cardId.orEmpty()

        return CompanyAction.UpdatedCompany(
            item.updateId,
            item.companyId,
            logo,
            label,
            item.message,
            Options.ofNullable(ActionId(999004008)),
        )
    }
}
