/*
 * Realm-persisted listing keyed by id, with title, company name, logo and published URLs, and an
 * optional prefecture.
 */
package app.data.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CompanyValviLiaRealm : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    var title: String = ""

    var companyName: String = ""

    var companyLogoImageUrl: String = ""

    var publishedUrl: String = ""

    var prefectureName: String? = null

    /**
     * Income bounds stay null when not stored.
     */
    var minAnnualIncome: Int? = null

    var maxAnnualIncome: Int? = null
}
