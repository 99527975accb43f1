/*
 * Immutable card for a current job. It holds the card id, contact and company fields as plain
 * strings, an optional company id, a primary flag and an entry status.
 */
package career.model

import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import option.Option

data class CurrentJobProfileCard(
    val cardId: CardId,
    val name: String,
    val email: String,
    val companyId: Option<CompanyId>,
    val companyName: String,
    val department: String,
    val title: String,
    val mobilePhoneNumber: String,
    val postalCode: String,
    val address: String,
    val companyPhoneNumber: String,
    /**
     * 内線番号
     */
    val departmentNumber: String,
    val directLineNumber: String,
    val companyFaxNumber: String,
    val url: String,
    /**
     * プライマリカード
     */
    val isPrimary: Boolean,
    val entryStatus: EntryStatus,
)
