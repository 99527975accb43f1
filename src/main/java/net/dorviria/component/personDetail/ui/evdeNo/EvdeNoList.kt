/*
 * Shows a scrolling list of collected-card entries, one row per item, and maps each row's data
 * onto the arguments of the shared EvdeNoItem row. Each row formats the contact time and picks a
 * contacted-person label from the sealed ContactedPerson type. Menu taps are reported back with
 * the whole item.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import evdeno.EvdeNoItem
import json.formatDateTime
import net.dorviria.R

@Composable
internal fun EvdeNoList(
    items: List<EvdeNoListViewState.EvdeNoItem>,
    onMenuClicked: (EvdeNoListViewState.EvdeNoItem) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(modifier = modifier) {
        items(items) { item ->
            StatefulEvdeNoItem(item = item) { onMenuClicked(it) }
        }
    }
}

@Composable
internal fun StatefulEvdeNoItem(
    item: EvdeNoListViewState.EvdeNoItem,
    onMenuClicked: (EvdeNoListViewState.EvdeNoItem) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on context and the instant, so the date is formatted again only when one of them
    // changes, not on every recomposition.
    val formatInstant = remember(context, item.contactedAt) { item.contactedAt.formatDateTime(context) }
    // For You, the label comes from a string resource and the suffix is empty. For Other, the
    // label is the person's name, followed by a suffix resource.
    val (contactedPerson, contactedPersonSuffix) = when (val contactedPerson = item.contactedPerson) {
        is EvdeNoListViewState.ContactedPerson.Other ->
            contactedPerson.name to stringResource(id = R.string.collected_card_exchanged_date_suffix)

        is EvdeNoListViewState.ContactedPerson.You ->
            stringResource(R.string.collected_card_exchanged_date_you) to ""
    }
    EvdeNoItem(
        item.cardImageUrl,
        item.isVisibleMenu,
        item.isMain,
        item.companyName,
        item.department,
        item.title,
        contactedDate = stringResource(id = R.string.collected_card_exchanged_date_prefix, formatInstant),
        contactedPersonName = contactedPerson,
        contactedPersonDetail = contactedPersonSuffix,
        onMenuClick = { onMenuClicked(item) },

    )
}
