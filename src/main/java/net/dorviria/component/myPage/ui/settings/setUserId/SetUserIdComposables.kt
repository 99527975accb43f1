/*
 * Renders a notice panel for when a login mail address is already in use, with one layout per
 * case. The entry composable switches on the attention value and passes each card only the
 * callback it needs, so the other callback goes unused for that render. Both cards share the same
 * outer margin, beige rounded panel, title and full-width primary button. They differ in body
 * text, in the button's label and in which callback it fires. Only the some-cards body is parsed
 * from HTML, so only it shows markup as styled text.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import composable.button.primaryL
import compose.AppTypography
import compose.EightColors
import net.dorviria.R

@Composable
fun LoginMailAddressUsedAttention(
    attention: SetUserIdViewState.LoginMailAddressUsedAttention,
    onClickLoginButton: () -> Unit,
    onClickSelectAccountButton: () -> Unit,
) {
    // Each enum constant maps to exactly one card; for example, NO_CARD shows the login button and
    // never invokes onClickSelectAccountButton.
    when (attention) {
        SetUserIdViewState.LoginMailAddressUsedAttention.NO_CARD -> {
            LoginMailAddressUsedNoCardAttention(onClickLoginButton)
        }
        SetUserIdViewState.LoginMailAddressUsedAttention.SOME_CARDS -> {
            LoginMailAddressUsedSomeCardsAttention(onClickSelectAccountButton)
        }
    }
}

@Composable
fun LoginMailAddressUsedNoCardAttention(onClickLoginButton: () -> Unit) {
    // The outer Box adds 20dp at start, top and end but nothing at the bottom, so any space below
    // the panel must come from the caller.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // clip is applied before background so the beige fill follows the 4dp rounded corners, and
        // padding comes after background so the 16dp gap is inside the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(EightColors.beige)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.activity_set_user_id_login_mail_address_used_attention_title),
                style = AppTypography.title
            )
            Text(
                text = stringResource(R.string.activity_set_user_id_login_mail_address_used_attention_body_no_card),
                style = AppTypography.body,
                modifier = Modifier
                    .padding(top = 12.dp)
            )
            // The label and modifier are passed positionally; the 16dp top padding separates the
            // button from the body text.
            primaryL(
                stringResource(R.string.activity_set_user_id_login_mail_address_used_attention_login_button),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onClick = onClickLoginButton
            )
        }
    }
}

@Composable
fun LoginMailAddressUsedSomeCardsAttention(onClickSelectAccountButton: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(EightColors.beige)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.activity_set_user_id_login_mail_address_used_attention_title),
                style = AppTypography.title
            )
            // fromHtml turns the HTML tags in this resource into styled spans, whereas the no-card
            // body is shown as a plain string.
            val body = AnnotatedString.fromHtml(
                htmlString = stringResource(R.string.activity_set_user_id_login_mail_address_used_attention_body_some_cards)
            )
            Text(
                text = body,
                style = AppTypography.body,
                modifier = Modifier
                    .padding(top = 12.dp)
            )
            // Here the full-width button invokes onClickSelectAccountButton instead of the login
            // callback.
            primaryL(
                stringResource(R.string.activity_set_user_id_login_mail_address_used_attention_account_select_button),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onClick = onClickSelectAccountButton
            )
        }
    }
}
