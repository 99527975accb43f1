/*
 * Holds the immutable state of the template picker: header visibility, the list's loading, blank
 * or filled state, the target person and whether an error dialog shows.
 */
package app.ralrinex.template

import net.dorviria.domain.ralrinex.RalriNexTemplateId
import seltavo.TargetPerson

data class SelectRalriNexTemplateViewState(
    val isVisibleSelectTemplateHeader: Boolean,
    val templateListState: TemplateListState,
    val targetPerson: TargetPerson?,
    val showErrorDialog: Boolean,
) {
    sealed interface TemplateListState {
        object Blank : TemplateListState {
            /**
             * Any Blank instance counts as equal, and the fixed hash keeps equal values hashing
             * alike.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Blank

            override fun hashCode(): Int = -2039407552

            override fun toString(): String = "Blank"
        }

        /**
         * May hold an empty list; the header flag then hides.
         */
        data class ContentList(
            val templates: List<RalriNexTemplate>,
        ) : TemplateListState

        object Loading : TemplateListState {
            override fun equals(other: Any?): Boolean = this === other || other is Loading

            override fun hashCode(): Int = -994877144

            override fun toString(): String = "Loading"
        }
    }

    data class RalriNexTemplate(
        val templateId: RalriNexTemplateId,
        val title: String,
        val questions: List<String>,
    )
}
