/*
 * Builds the rows of a lazy list as a function object that is applied to a LazyListScope. It adds
 * one header row for the target person, then one row per question in list order, then a note row,
 * and every row fills the width. Option selections and note edits go straight up through the
 * callbacks, and no state is kept here.
 */
package seltavo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ralrinex.RalriNexTemplateOptionId

class LazyColumnContent(
    private val questions: List<Question>,
    private val targetPerson: TargetPerson?,
    private val onOptionSelected: (RalriNexTemplateOptionId, Boolean) -> Unit,
    private val note: String,
    private val onNoteChange: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            RalriNexTargetPerson(
                modifier = Modifier.fillMaxWidth(),
                targetPerson = targetPerson,
            )
        }
        // Rows are addressed only by position, so each index maps directly into questions; an
        // empty list leaves just the header and note rows.
        scope.items(questions.count()) { index ->
            RalriNexQuestion(
                modifier = Modifier.fillMaxWidth(),
                question = questions[index],
                onOptionSelected = { optionId, isSelected -> onOptionSelected(optionId, isSelected) },
            )
        }
        scope.item {
            RalriNexNote(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
                note = note,
                onNoteChange = { note -> onNoteChange(note) },
            )
        }
    }
}
