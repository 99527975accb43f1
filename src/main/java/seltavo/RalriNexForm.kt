/*
 * Renders a question form: RalriNexForm passes the target person, questions, note and callbacks to
 * LazyColumnContent, RalriNexQuestion draws one question's options as radio buttons, and
 * RalriNexNote wraps the note field. Option clicks go back to the caller as an option id plus the
 * wanted selection state.
 */
package seltavo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.composables.provideEditTextSelectionColors
import cytatia.touch.VerticalSpacer
import compose.AppTypography
import compose.EightColors
import composable.button.EightRadioButtonWithLabel
import ralrinex.RalriNexTemplateOptionId

@Composable
fun RalriNexForm(
    modifier: Modifier,
    targetPerson: TargetPerson?,
    questions: List<Question>,
    note: String,
    onSelectOption: (Long, Boolean) -> Unit,
    onChangeNote: (String) -> Unit,
) =
    LazyColumn(
        modifier = modifier,
        reverseLayout = false,
        content = remember(targetPerson, questions, onSelectOption, note, onChangeNote) {
            // The content is remembered, so it is rebuilt only when one of the five keys changes.
            // The adapter lambda unwraps RalriNexTemplateOptionId to its raw Long through id
            // before calling onSelectOption.
            LazyColumnContent(questions, targetPerson, { id, selected -> onSelectOption(id.id, selected) }, note, onChangeNote)
        },
    )

@Composable
fun RalriNexNote(
    modifier: Modifier,
    note: String,
    onNoteChange: (String) -> Unit,
) = provideEditTextSelectionColors {
    // The note field is drawn inside provideEditTextSelectionColors, and the same modifier and
    // callback are passed straight through.
    RalriNexNoteField(modifier = modifier, note = note, onNoteChange = onNoteChange)
}

@Composable
fun RalriNexQuestion(
    modifier: Modifier,
    question: Question,
    onOptionSelected: (RalriNexTemplateOptionId, Boolean) -> Unit,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = question.title, style = AppTypography.heading)
        question.options.forEach { option ->
            VerticalSpacer(20, Modifier)
            EightRadioButtonWithLabel(
                modifier = Modifier.fillMaxWidth(),
                checked = option.isSelected,
                onClick = remember(onOptionSelected, option) { { onOptionSelected(option.id, !option.isSelected) } },
                label = option.title,
                labelStyle = AppTypography.label,
                padding = 12.dp,
            )
        }
    }
    // The divider sits outside the padded column and is inset 16dp at the start to line up with
    // the text.
    Divider(color = EightColors.peach, modifier = Modifier.padding(start = 16.dp))
}
