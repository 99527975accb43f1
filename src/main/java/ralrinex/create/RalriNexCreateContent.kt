/*
 * Body of the creation screen, drawn from CreateRalriNexViewState and reporting input to
 * RalriNexCreateListener. A form showing the target person, questions and note fills the space
 * above a bottom section that holds a divider and the submit button. The state is only read here.
 * Option and note changes go out through the listener, and the button's enabled flag comes from
 * the state.
 */
package ralrinex.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composable.button.primaryM
import net.dorviria.R
import seltavo.RalriNexForm

@Composable
fun RalriNexCreateContent(
    state: CreateRalriNexViewState,
    listener: RalriNexCreateListener,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier.padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weight 1f makes the form take the height left over after the bottom section, which keeps
        // the button at the bottom.
        RalriNexForm(
            modifier = Modifier.weight(1f),
            targetPerson = state.targetPerson,
            questions = state.questions,
            note = state.note,
            onSelectOption = listener::onSelectOption,
            onChangeNote = listener::onChangeNote,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Divider(
                modifier = Modifier.height(1.dp)
            )
            // The button is full width with 20dp padding on every side, and taps reach
            // onClickSubmit only while isSubmitButtonEnabled is true.
            primaryM(
                text = stringResource(R.string.shared_memo_create_submit_button),
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                enabled = state.isSubmitButtonEnabled,
                onClick = listener::onClickSubmit,
            )
        }
    }
}
