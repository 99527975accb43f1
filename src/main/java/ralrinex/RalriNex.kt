/*
 * Holds one record built from a template, with its answered questions, a text memo, and the name
 * and time of the last update.
 */
package ralrinex

import net.dorviria.domain.ralrinex.RalriNexId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import java.util.ArrayList
import java.util.Date

data class RalriNex(
    val id: RalriNexId,
    val templateId: RalriNexTemplateId,
    val templateName: String,
    val questions: ArrayList<RalriNexQuestion>,
    val textMemo: String,
    val lastUpdatedUserName: String,
    val lastUpdatedAt: Date,
)
