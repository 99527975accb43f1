/*
 * Draws one white, full-width list row for a card entry. EvdeNoItem puts a row at the top, with
 * company and contact text on the left and a card thumbnail with an optional menu button on the
 * right. Below that comes either the yellow bottom label or an 8dp gap, and then a peach divider
 * indented from the left. The composables keep no state of their own: every value comes in as a
 * parameter, and menu taps go straight to the caller's onMenuClick.
 */
package evdeno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.DorviRiaImage
import app.image.DorviRiaThumbnailNoImage
import cytatia.touch.VerticalSpacer
import compose.AppTypography
import compose.EightColors
import net.dorviria.R

/**
 * The caller's modifier sizes and places the yellow 4dp-rounded surface, while the text inside
 * always gets a fixed 4dp horizontal and 3dp vertical inset.
 */
@Composable
fun BottomLabel(
    modifier: Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = EightColors.yellow,
    ) {
        DorviRiaBottomLabel(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 3.dp),
        )
    }
}

/** The text of the yellow label under a collected card. */
@Composable
internal fun DorviRiaBottomLabel(
    modifier: Modifier
) {
    Text(
        text = stringResource(id = R.string.collected_card_bottom_label_text),
        modifier = modifier,
        color = EightColors.darkNavy,
        fontSize = 10.sp,
    )
}

/** The vertical three-dot menu icon. */
internal val Icons.TripleDots: ImageVector
    get() = Icons.Filled.MoreVert

/**
 * The image is fixed at 80x50dp, and the Row pushes the image and menu area to the end of whatever
 * width it is given.
 */
@Composable
internal fun CardImageAndMenu(
    imageUrl: String,
    showMenu: Boolean,
    onMenuClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DorviRiaImage(
            url = imageUrl,
            modifier = Modifier.width(80.dp).height(50.dp),
            placeholder = { DorviRiaThumbnailNoImage(Modifier.width(80.dp)) },
        )

        // This box keeps its 4dp horizontal padding whether or not the menu is shown, so the gap
        // beside the image stays the same.
        Box(
            modifier = Modifier.padding(horizontal = 4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            if (showMenu) {
                IconButton(
                    onClick = onMenuClick,
                ) {
                    Icon(Icons.TripleDots, null, tint = EightColors.white)
                }
            } else {
                // Keeps the same space as the menu button when it is hidden
                Spacer(
                    Modifier.minimumInteractiveComponentSize(),
                )
            }
        }
    }
}

/**
 * A null company name, department or title is shown as an empty string, so its Text line still
 * takes up height.
 */
@Composable
internal fun CompanyAndContactInfo(
    companyName: String?,
    department: String?,
    title: String?,
    contactedDate: String,
    contactedPersonName: String,
    contactedPersonDetail: String?,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = companyName ?: "",
            style = AppTypography.companyNameStyle,
        )

        VerticalSpacer(8.dp, Modifier)

        // The department and title are put into a string resource, and then only newline
        // characters at either end are trimmed. Spaces stay, so an empty department or title does
        // not leave a blank first or last line.
        Text(
            text = stringResource(R.string.common_department_and_title, department ?: "", title ?: "").trim('\n'),
            style = AppTypography.departmentStyle,
        )

        VerticalSpacer(8.dp, Modifier)

        // The date and the detail have no weight, so they are measured first at full width. The
        // name has weight(1f, fill = false), so it gets only the space left over and ends with an
        // ellipsis. For example, a long name shrinks while the date stays whole, and all three
        // texts line up on their baselines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = contactedDate,
                style = AppTypography.contactInfoStyle,
                maxLines = 1,
                modifier = Modifier.alignByBaseline(),
            )
            Text(
                text = contactedPersonName,
                style = AppTypography.contactInfoStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.alignByBaseline().weight(1f, fill = false),
            )
            // The detail appears only when it is neither null nor empty; the smart cast lets it be
            // passed as a non-null String.
            if (!contactedPersonDetail.isNullOrEmpty()) {
                Text(
                    text = contactedPersonDetail,
                    style = AppTypography.contactInfoStyle,
                    maxLines = 1,
                    modifier = Modifier.alignByBaseline(),
                )
            }
        }
    }
}

@Composable
fun EvdeNoItem(
    cardImageUrl: String,
    showMenu: Boolean,
    showBottomLabel: Boolean,
    companyName: String?,
    department: String?,
    title: String?,
    contactedDate: String,
    contactedPersonName: String,
    contactedPersonDetail: String?,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(EightColors.white)
            .fillMaxWidth(),
    ) {
        // The end padding is 0, so the only space at the right edge comes from the 4dp padding of
        // the menu box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 0.dp, top = 20.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f, fill = false) lets the text shrink to leave room for the fixed-width
            // image, without stretching when the text is short. The 12dp end padding keeps the
            // text away from the image.
            CompanyAndContactInfo(
                companyName = companyName,
                department = department,
                title = title,
                contactedDate = contactedDate,
                contactedPersonName = contactedPersonName,
                contactedPersonDetail = contactedPersonDetail,
                modifier = Modifier.weight(1f, fill = false).padding(end = 12.dp),
            )

            CardImageAndMenu(
                imageUrl = cardImageUrl,
                showMenu = showMenu,
                onMenuClick = onMenuClick,
            )
        }

        // When the label is hidden, an 8dp spacer is drawn in its place.
        if (showBottomLabel) {
            BottomLabel(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 6.dp),
            )
        } else {
            Spacer(Modifier.height(8.dp))
        }

        // The 20dp start inset matches the content's left padding, so the divider starts under the
        // text rather than at the screen edge.
        Divider(
            modifier = Modifier.padding(start = 20.dp),
            color = EightColors.peach,
        )
    }
}
