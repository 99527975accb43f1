/*
 * Compose UI for a contact summary. SharedCollectedCardsMenu stacks a label and an optional
 * full-width button in a white column with 20dp horizontal padding. ContactPersonLabel builds that
 * label as one 60dp row. The row reads left to right as an icon, the formatted contact date, a
 * name, an optional postfix and a card-exchange text.
 */
package app.profile2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import cytatia.touch.VerticalSpacer
import composable.button.secondaryL
import compose.AppTypography
import compose.EightColors
import app.persondetail.CardDetailItem.LabeledPersonName
import app.persondetail.CardDetailItem.LabeledPersonName.MePersonName
import app.persondetail.CardDetailItem.LabeledPersonName.OtherPersonName
import json.formatDate
import net.dorviria.R
import java.util.Date

@Composable
fun ContactPersonLabel(modifier: Modifier, contactedDate: Date, contactedPersonName: LabeledPersonName) {
    val context = LocalContext.current
    Row(modifier.height(60.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // contentDescription is null, so accessibility services skip the icon. Because the end
        // padding is applied inside the 24dp size, the drawn image is 16dp wide.
        Image(
            painterResource(R.drawable.icon_schedule),
            null,
            modifier = Modifier.size(24.dp).padding(end = 8.dp)
        )
        // The date, formatted with the Context taken from LocalContext, is passed as the format
        // argument of the postfix string resource.
        Text(
            text = stringResource(
                R.string.people_details_contact_date_postfix,
                formatDate(contactedDate, context)
            ),
            maxLines = 1,
            style = AppTypography.caption,
        )
        // weight(1f, false) lets only the name shrink and ellipsize when space runs short, so the
        // fixed texts after it stay visible. With fill false, a short name does not stretch to
        // take up the spare width.
        Text(
            text = when (contactedPersonName) {
                is OtherPersonName -> contactedPersonName.name
                is MePersonName -> stringResource(R.string.people_details_contact_person_name_you)
            },
            modifier = Modifier.weight(1f, false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body
        )
        // Only OtherPersonName gets this postfix; for MePersonName the localized "you" string
        // stands alone.
        if (contactedPersonName is OtherPersonName) {
            Text(
                text = stringResource(R.string.people_details_contact_person_name_other_postfix),
                maxLines = 1,
                style = AppTypography.body,
            )
        }
        Text(
            text = stringResource(R.string.people_details_contact_card_exchange),
            maxLines = 1,
            style = AppTypography.body
        )
    }
}

@Composable
fun SharedCollectedCardsMenu(
    modifier: Modifier,
    contactedDate: Date,
    contactedPersonName: LabeledPersonName,
    showButton: Boolean,
    onButtonClick: () -> Unit
) {
    Column(modifier.background(EightColors.white).padding(horizontal = 20.dp), Arrangement.Top, Alignment.Start) {
        ContactPersonLabel(
            Modifier.fillMaxWidth(),
            contactedDate,
            contactedPersonName,
        )
        if (showButton) {
            secondaryL(
                stringResource(R.string.people_details_shared_cards_button_label),
                Modifier.fillMaxWidth(),
                false,
                onButtonClick
            )
            // The 36dp spacer is added only together with the button, so without the button the
            // column ends directly after the 60dp label row.
            VerticalSpacer(36, Modifier)
        }
    }
}
