package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class Attribute : RealmObject() {
    var id: Long = 0

    var code: String = ""

    var name: String = ""

    var kind: String = ""

    var value: String = ""

    /**
     * This is the only optional field; the others default to 0 or an empty string.
     */
    var note: String? = null

    /** The scout's names for its columns: detail_url is held in note, company_id in value. */
    var detailUrl: String? get() = note; set(value) { note = value }
    var companyId: String get() = value; set(value) { this.value = value }
}
