/*
 * Shows a target person as a yellow row. RalriNexTargetPerson turns a nullable TargetPerson into
 * plain name, subtitle and image strings. RalriNexTargetPersonContent lays those strings out as a
 * text column beside a card thumbnail.
 */
package seltavo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.DorviRiaThumbnail
import app.util4.isJapaneseLocale
import compose.AppTypography
import compose.EightColors
import net.dorviria.R

@Composable
fun RalriNexTargetPerson(modifier: Modifier, targetPerson: TargetPerson?) {
    // The order of department and title depends on the locale
    val companyName: List<String?> = if (isJapaneseLocale()) listOf(targetPerson?.companyName, targetPerson?.department, targetPerson?.title) else listOf(targetPerson?.companyName, targetPerson?.title, targetPerson?.department)

    RalriNexTargetPersonContent(
        modifier = modifier,
        name = targetPerson?.name ?: "",
        subtitle = companyName.filter { it.isNullOrEmpty().not() }.joinToString(" "),
        cardImage = targetPerson?.cardImage ?: "",
    )
}

@Composable
fun RalriNexTargetPersonContent(
    modifier: Modifier,
    name: String,
    subtitle: String,
    cardImage: String
) {
    Row(
        modifier = modifier
            .background(color = EightColors.yellow)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = R.string.shared_memo_templates_target_person),
                style = AppTypography.label,
            )
            // One line with an ellipsis keeps the row height fixed however long the name is.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.heading,
            )
            Text(
                modifier = Modifier.padding(top = 6.dp, bottom = 16.dp),
                text = subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body,
            )
        }

        DorviRiaThumbnail(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, bottom = 16.dp),
            url = cardImage,
            width = 78.dp,
        )
    }
}
