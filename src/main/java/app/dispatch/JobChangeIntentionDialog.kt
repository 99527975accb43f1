/*
 * Renders the job-change intention update dialog: a cyan title band, a message and notice, a
 * three-option radio group, an extra notice while NOTHING is chosen, then OK and close buttons.
 * The dialog keeps no selection of its own. The caller passes the current intention in and
 * receives each tap through onSelect, so the checked option changes only when the caller passes a
 * new value back. onOk receives whatever intention the latest composition was given.
 * applySelectedStyle makes the checked option's label bold and recolours it.
 */
package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.AppTypography
import compose.EightColors
import composable.button.EightRadioButtonWithLabel
import composable.button.flatM
import composable.button.primaryM
import enums.IntentType
import net.dorviria.R

/**
 * Each button compares the intention with a different constant, so at most one is checked. A value
 * outside the three, such as UNKNOWN, leaves every button unchecked.
 */
@Composable
internal fun JobChangeIntentionSelectRadioGroup(
    modifier: Modifier,
    intention: IntentType,
    onSelect: (IntentType) -> Unit,
) {
    Column {
        // The first option has no top padding, and the next two are each spaced 24dp below the one
        // before. Every label style is derived from the same base with applySelectedStyle, so only
        // the checked label turns bold.
        EightRadioButtonWithLabel(
            checked = intention == IntentType.JUST_INTEND,
            label = stringResource(id = R.string.job_change_intention_dialog_just_intend),
            labelStyle = AppTypography.optionLabel.applySelectedStyle(intention == IntentType.JUST_INTEND),
            onClick = { onSelect(IntentType.JUST_INTEND) }
        )
        EightRadioButtonWithLabel(
            modifier = Modifier.padding(top = 24.dp),
            checked = intention == IntentType.DO_SOMEDAY,
            label = stringResource(id = R.string.job_change_intention_dialog_someday),
            labelStyle = AppTypography.optionLabel.applySelectedStyle(intention == IntentType.DO_SOMEDAY),
            onClick = { onSelect(IntentType.DO_SOMEDAY) }
        )
        EightRadioButtonWithLabel(
            modifier = Modifier.padding(top = 24.dp),
            checked = intention == IntentType.NOTHING,
            label = stringResource(id = R.string.job_change_intention_dialog_nothing),
            labelStyle = AppTypography.optionLabel.applySelectedStyle(intention == IntentType.NOTHING),
            onClick = { onSelect(IntentType.NOTHING) }
        )
    }
}

@Composable
fun JobChangeIntentionUpdateDialogScreen(
    jobChangeIntention: IntentType?,
    onSelect: (IntentType) -> Unit,
    onOk: (IntentType) -> Unit,
    onClose: () -> Unit
) {
    // A null intention returns before any layout, so nothing is drawn until the caller has a
    // value. Past this check, the compiler treats jobChangeIntention as non-null for the radio
    // group and the onOk lambda.
    if (jobChangeIntention == null) return
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = EightColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal padding is 0 so the cyan band spans the full width inside the clipped rounded
        // corners.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = EightColors.cyan)
                .padding(horizontal = 0.dp, vertical = 10.dp),
            style = TextStyle(fontSize = 12.sp, color = EightColors.white),
            text = stringResource(id = R.string.job_change_intention_dialog_update_title),
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            style = AppTypography.message,
            text = stringResource(id = R.string.job_change_intention_dialog_update_message),
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = 12.dp, end = 28.dp),
            style = AppTypography.notice,
            text = stringResource(id = R.string.job_change_intention_dialog_update_notice),
            textAlign = TextAlign.Center
        )
        // The parent Column aligns its children to Start, so this Box is what centres the radio
        // column horizontally.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            JobChangeIntentionSelectRadioGroup(
                modifier = Modifier,
                intention = jobChangeIntention,
                onSelect = onSelect
            )
        }
        // This notice appears and disappears on recomposition as the caller feeds back a different
        // selection. For example, choosing NOTHING shows it, and switching back to DO_SOMEDAY
        // hides it.
        if (jobChangeIntention == IntentType.NOTHING) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                style = AppTypography.notice,
                text = stringResource(id = R.string.job_change_intention_dialog_update_nothing_notice),
                textAlign = TextAlign.Center
            )
        }
        // The lambda captures the intention from this composition, so OK reports the latest value
        // the caller passed in, not the one shown when the dialog first opened.
        primaryM(
            text = stringResource(id = R.string.job_change_intention_dialog_update_ok),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = 28.dp, end = 28.dp, bottom = 8.dp),
            onClick = { onOk(jobChangeIntention) }
        )
        // Closing reports no intention, and the selection made so far is not passed anywhere by
        // this call.
        flatM(
            text = stringResource(id = R.string.job_change_intention_dialog_close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = 0.dp, end = 28.dp, bottom = 16.dp),
            onClick = onClose
        )
    }
}

/**
 * 選択状態に応じて文字色と太さを切り替える。
 */
fun TextStyle.applySelectedStyle(isSelected: Boolean): TextStyle =
    copy(
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        color = if (isSelected) EightColors.blue else EightColors.darkGreen
    )
