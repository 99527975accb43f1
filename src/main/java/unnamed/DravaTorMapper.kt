/*
 * Converts a cached ProfileEntity into a DravaTor by copying its scalar fields one by one into the
 * DravaTor parameters. The optional owner and avatar go through the shared company and person
 * mapping helpers, and at most five tags are kept as ReportViewer entries.
 */
package unnamed

import cache.model.ProfileEntity
import app.datasource.mapping.toCompanyItem
import app.datasource.mapping.toPersonItem
import app.onair.report.DravaTor
import app.onair.report.ReportViewer
import app.onair.report.RequirementCompany
import net.dorviria.domain.onAir.report.DravaTorId

fun ProfileEntity.toDravaTor(): DravaTor {
    val id: DravaTorId = DravaTorId(this.rowId)
    val name: String = this.name
    val title: String = this.title
    val departmentName: String = this.subtitle
    val email: String = this.address
    val phoneNumber: String = this.phone
    val inValid: Boolean = this.isActive
    val note: String = this.note
    val requirementCompany: RequirementCompany? = this.owner?.toCompanyItem()
    // Only the first five tags are kept: seven tags yield five viewers, and three tags yield
    // three.
    val tags: List<ReportViewer> =
        this.tags.toList().take(5).map { ReportViewer(it) }

    return DravaTor(
        dravaTorId = id,
        reportTitle = name,
        description = title,
        archiveUrl = departmentName,
        detailUrl = email,
        eventOgpImageUrl = phoneNumber,
        isSponsored = inValid,
        privacyPolicyText = note,
        requirementCompany = requirementCompany,
        reportViewer = ArrayList(tags),
        ownerPerson = this.avatar?.toPersonItem(),
        viewerCount = this.count
    )

}
