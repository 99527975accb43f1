package app.db

import net.dorviria.domain.label.LabelId

/**
 * Which cards a person list shows: those of a label, or, for the company label, those whose front
 * company name equals companyName.
 */
data class CardQuery(val labelId: LabelId, val companyName: String)
