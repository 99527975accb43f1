/*
 * Builds the own-company action inside a Realm read from the entity stored under the row's company
 * id, taking the colleague count from the count store at call time. A missing entity is reported
 * to Crashlytics, not thrown, so the row still appears.
 */
package app.companylist

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import net.dorviria.domain.actionlog.ActionId
import app.company3.CompanyAction
import app.company3.CompanyLogo
import app.companylist.CompanyListSource.CompanyListItem.MyCompany
import app.realm.RealmEntityStore

class MyCompanyItemReader(
    private val item: MyCompany,
    private val owner: CompanyListSource
) : (RealmEntityStore, Realm) -> CompanyAction.MyCompany {
    override fun invoke(store: RealmEntityStore, realm: Realm): CompanyAction.MyCompany {
        val myCompanyOption = store.findEntityByKey(realm, item.companyId.rawValue)

        // Only a null lookup records the exception, and only then is the own profile loaded for
        // the message.
        myCompanyOption ?: FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException(
                "MyCompany is null personId:${owner.personDao.loadOwnProfile(false).personId} " +
                    "companyId:${item.companyId} "
            )
        )

        // A missing entity or a null or empty decodedUrl leaves NoImageLogo.
        val logo =
            myCompanyOption?.decodedUrl?.takeIf { it.isNotEmpty() }?.let { CompanyLogo.UrlLogo(it) }
                ?: CompanyLogo.NoImageLogo

        // orEmpty gives an empty label when the entity or its cardId is null.
        val label = myCompanyOption?.cardId.orEmpty()

        return CompanyAction.MyCompany(
            item.companyId,
            logo,
            label,
            owner.myCompanyColleaguesCountStore.count,
            ActionId(999004005)
        )
    }
}
