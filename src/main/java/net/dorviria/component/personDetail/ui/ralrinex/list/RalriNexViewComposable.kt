/*
 * Renders one RalriNex entry as a vertical card: a header row with an icon, the title and an edit
 * button, then one titled element per question, then a memo element and a writer element. RalriNex
 * feeds the item's fields into RalriNexHeader and RalriNexElement. RalriNexElement stacks a
 * one-line title over RalriNexElementBody and ends with an indented divider. RalriNexElementBody
 * shows the strings or, when they are all empty, a placeholder text.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cytatia.touch.VerticalSpacer
import net.dorviria.R
import net.dorviria.domain.ralrinex.RalriNexId
import compose.AppTypography
import compose.EightColors
import util.createFormat

/**
 * The caller's modifier comes first in the chain, so anything it adds applies outside the yellow
 * circular background and the 32dp size.
 */
@Composable
fun EditButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(
        modifier = modifier
            .background(color = EightColors.yellow, shape = CircleShape)
            .size(32.dp),
        onClick = onClick
    ) {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = null
        )
    }
}

@Composable
fun RalriNex(
    modifier: Modifier = Modifier,
    item: RalriNexListViewState.RalriNexItem,
    onClickEdit: (RalriNexId) -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = 20.dp, bottom = 36.dp)
    ) {
        // The click passes item.id to the caller, so the edit callback knows which entry was
        // tapped.
        RalriNexHeader(
            title = item.title,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onClickEdit(item.id)
            }
        )
        // One element is drawn per question, in list order, and each selected option gets its own
        // line clipped to one line.
        item.questions.forEach { question ->
            RalriNexElement(
                title = question.question,
                items = question.selectedOptions
            )
        }
        // The note is wrapped in a one-item list, and singleLine = false lets a long memo wrap
        // fully instead of ending in an ellipsis.
        RalriNexElement(
            title = stringResource(R.string.shared_memo_view_title_text_memo),
            items = listOf(item.note),
            singleLine = false
        )
        // The writer element shows two lines, the user name and then the last update date
        // formatted with common_date_format_6 through the current Context.
        RalriNexElement(
            title = stringResource(R.string.shared_memo_view_title_writer),
            items = listOf(
                item.lastUpdatedUserName,
                item.lastUpdatedDate.let { date ->
                    createFormat(LocalContext.current, R.string.common_date_format_6).format(date)
                })
        )
    }
}

@Composable
fun RalriNexElement(
    modifier: Modifier = Modifier,
    title: String,
    items: List<String>,
    singleLine: Boolean = true
) {
    Column(modifier = modifier) {
        Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)) {
            // Title
            Text(
                style = AppTypography.elementTitle,
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            VerticalSpacer(12.dp)
            // Body
            RalriNexElementBody(
                items = items,
                singleLine = singleLine
            )
        }
        Divider(
            modifier = Modifier.padding(start = 20.dp),
            color = EightColors.peach,
        )
    }
}

@Composable
fun RalriNexElementBody(items: List<String>, singleLine: Boolean) {
    // The placeholder appears only when every string is empty, which includes an empty list. If at
    // least one string has text, all strings are drawn, so ["", "10:00"] gives a blank line
    // followed by "10:00".
    if (items.any { it.isNotEmpty() }) {
        items.forEachIndexed { idx, item ->
            Text(
                style = AppTypography.elementBody,
                text = item,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            )
            // Spacers go only between lines, so three items get two 4dp gaps and nothing follows
            // the last one.
            if (idx != items.lastIndex) {
                VerticalSpacer(4.dp)
            }
        }
    } else {
        // The placeholder follows the same singleLine rule as the real lines.
        Text(
            style = AppTypography.emptyBody,
            text = stringResource(R.string.shared_memo_list_empty_element_body),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE
        )
    }
}

@Composable
fun RalriNexHeader(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(start = 20.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the icon and title only the width the edit button leaves free, so a
        // long title ends in an ellipsis rather than pushing the button out of the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Icon
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.icon_memo_share),
                contentDescription = null
            )
            Spacer(Modifier.width(4.dp))
            // Title
            Text(
                style = AppTypography.headerTitle,
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        EditButton(onClick = onClick)
    }
}
