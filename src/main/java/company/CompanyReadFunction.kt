/*
 * Maps the stored CardRecord for the owner's company id into a CompanyDisplayState, falling back
 * to defaults for missing parts.
 */
package company

import app.company5.CompanyDisplayState
import app.company3.CompanyLogo
import app.company3.ThemeCurtain
import io.realm.Realm
import net.dorviria.datasource.realm.entity.CardRecord
import app.realm.RealmEntityStore

class CompanyReadFunction(val owner: CompanyInfoStore): (RealmEntityStore, Realm) -> CompanyDisplayState {

    override fun invoke(velriRio: RealmEntityStore, realm: Realm): CompanyDisplayState {
        val record: CardRecord? = velriRio.findEntityByKey(realm, owner.companyId.rawValue)

        // A missing record yields Empty instead of an error.
        return if (record == null) {
            CompanyDisplayState.Empty
        } else {
            // A non-empty logo URL becomes UrlLogo wrapping that URL, and an empty one becomes
            // NoImageLogo.
            val logo = if (record.logoUrl.isEmpty()) {
                CompanyLogo.NoImageLogo
            } else {
                CompanyLogo.UrlLogo(record.logoUrl)
            }
            // The theme image follows the same rule: an empty URL gives CurtainDefault, and any
            // other value gives Url.
            val curtain = if (record.themeImageUrl.isEmpty()) {
                ThemeCurtain.CurtainDefault
            } else {
                ThemeCurtain.Url(record.themeImageUrl)
            }
            // A null decodedUrl becomes an empty description string.
            CompanyDisplayState.Contents(
                    companyId = owner.companyId,
                    logoIcon = logo,
                    themeImage = curtain,
                    name = record.name,
                    // CompanyProfileMapper keeps address, url and description in these columns.
                    address = record.ownerName,
                    url = record.mail,
                    description = record.decodedUrl ?: "")
        }
    }
}
