/*
 * Draws a stateless bottom-sheet screen for exchanging QR codes, built entirely from a
 * PririVexViewState and a set of callbacks. PririVexScreen lays out a header, a title, the user's
 * QR code with a refresh button, and a link that opens the reader, and it passes each user action
 * straight to the caller. The confirm-refresh dialog and the exchanged dialog are drawn after the
 * main column and are driven only by state flags, so the caller must change the state to open or
 * close them. The QR image loads through EightImage, which reports success or failure back through
 * onLoadQRCodeFinished.
 */
package net.dorviria.component.cytatia.qrcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.image.EightImage
import cytatia.touch.VerticalSpacer
import compose.AppTypography
import compose.EightColors
import app.qrcode.ui.PririVexViewState
import app.qrcode.ui.QRCodeExchangedDialog
import app.qrcode.ui.ConfirmUpdateDialog
import imageloading.LoadableImage
import net.dorviria.R
import net.dorviria.domain.person.PersonId

/**
 * Nothing here is remembered between recompositions except interaction sources, so every visible
 * change has to arrive as a new state from the caller.
 */
@Composable
internal fun PririVexScreen(
    state: PririVexViewState,
    onRefreshQRCodeButtonPressed: () -> Unit,
    showQRCodeReader: () -> Unit,
    onLoadQRCodeFinished: (isSuccess: Boolean) -> Unit,
    onClickRefreshQRConfirmDialogOk: () -> Unit,
    onClickRefreshQRConfirmDialogCancel: () -> Unit,
    onClickCloseButton: () -> Unit,
    onClickShowExchangedUserProfile: (PersonId?) -> Unit,
    onDismissExchangedDialog: () -> Unit,
    onExchangeDialogShown: () -> Unit,
) {
    // The 16dp horizontal padding also wraps the header, so the close icon sits 16 + 12 = 28dp
    // from the sheet's right edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHeader(
            modifier = Modifier.fillMaxWidth(),
            onBack = onClickCloseButton,
        )
        // A Spacer with only padding and no size measures 24dp each way, so this adds 24dp of
        // vertical gap.
        Spacer(
            modifier = Modifier
                .padding(12.dp)
        )
        // weight(1f) gives this column the height left after the header and spacer, and
        // SpaceBetween pins the title to the top and the reader link to the bottom, with the QR
        // content between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.qr_exchange_title),
                textAlign = TextAlign.Center,
                style = AppTypography.heading,
            )
            QRCodeContent(
                modifier = Modifier.fillMaxWidth(),
                myName = state.myName,
                qrCodeImage = state.qrCodeImage,
                refreshEnabled = state.refreshEnabled,
                onLoadQRCodeFinished = onLoadQRCodeFinished,
                onRefreshButtonClicked = onRefreshQRCodeButtonPressed
            )
            // QRCodeReader adds clickable after this modifier, so the 16dp top and 48dp bottom
            // padding lie outside the tappable area.
            QRCodeReader(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        top = 16.dp,
                        bottom = 48.dp,
                    ),
                onClick = showQRCodeReader,
            )
        }
    }

    // This composable never clears showConfirmUpdateDialog, so the dialog stays until the caller's
    // OK or cancel handling produces a state with the flag off.
    if (state.showConfirmUpdateDialog) {
        ConfirmUpdateDialog(
            refreshQRConfirm = onClickRefreshQRConfirmDialogOk,
            refreshQRCancel = onClickRefreshQRConfirmDialogCancel,
        )
    }

    // Binding the state to dialogState lets the Show branch read message and personId through a
    // smart cast, and Hidden draws nothing.
    when (val dialogState = state.qrCodeExchangedDialogState) {
        PririVexState.Hidden -> {}
        is PririVexState.Show -> {
            QRCodeExchangedDialog(
                message = dialogState.message,
                onExchangeQRCodeShowProfile = {
                    onClickShowExchangedUserProfile(dialogState.personId)
                },
                onDismiss = onDismissExchangedDialog,
                onDialogShown = onExchangeDialogShown,
            )
        }
    }
}

/**
 * Puts the drag handle at the top centre and the close icon at the vertical centre of the right
 * edge, both inside the caller-supplied modifier.
 */
@Composable
fun BottomSheetHeader(
    modifier: Modifier,
    onBack: () -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(R.drawable.backdrop_handle),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 8.dp),
        )

        // Because padding comes before clickable, the 12dp padding is not tappable, and the
        // unbounded ripple may spread past the icon's bounds.
        Image(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    top = 12.dp,
                    end = 12.dp,
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onBack() },
                ),
            painter = painterResource(R.drawable.icon_close_blue),
            contentDescription = null
        )
    }
}

/**
 * Stacks the description, the QR row and the fixed 212x64dp label image, with VerticalSpacer gaps
 * of 9 and 20 between them.
 */
@Composable
fun QRCodeContent(
    modifier: Modifier,
    myName: String,
    qrCodeImage: LoadableImage.LoadableImageWithKey?,
    refreshEnabled: Boolean,
    onLoadQRCodeFinished: (isSuccess: Boolean) -> Unit,
    onRefreshButtonClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        QRCodeDescription(
            myName = myName,
        )
        VerticalSpacer(height = 9)
        RefreshableQRCode(
            modifier = Modifier.fillMaxWidth(),
            qrCodeImage = qrCodeImage,
            refreshEnabled = refreshEnabled,
            onLoadQRCodeFinished = onLoadQRCodeFinished,
            onRefreshButtonClicked = onRefreshButtonClicked
        )
        VerticalSpacer(height = 20)
        Image(
            painter = painterResource(R.drawable.qr_code_labels),
            contentDescription = "",
            modifier = Modifier
                .width(212.dp)
                .height(64.dp)
        )
    }
}

/**
 * The weighted Spacer on the left and the weighted Box on the right share the leftover width
 * equally, so the 208dp frame stays centred. For example, a 360dp-wide row gives each side (360 -
 * 208) / 2 = 76dp, and the refresh button is centred in the right-hand slot.
 */
@Composable
fun RefreshableQRCode(
    modifier: Modifier,
    qrCodeImage: LoadableImage.LoadableImageWithKey?,
    refreshEnabled: Boolean,
    onLoadQRCodeFinished: (isSuccess: Boolean) -> Unit,
    onRefreshButtonClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.weight(1f))

        // The 208dp frame with a 1dp border holds a 200dp image centred inside it, which leaves a
        // 4dp margin on each side; the border and the white fill use the same 4dp corner radius.
        Box(
            modifier = Modifier
                .size(208.dp)
                .border(
                    width = 1.dp,
                    color = EightColors.darkGreen,
                    shape = RoundedCornerShape(4.dp)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp)
                )
        ) {
            // A null image shows the no-image icon. In previews a fixed placeholder is shown.
            // Otherwise EightImage loads the keyed image.
            if (qrCodeImage != null) {
                // Previews show a static placeholder instead of loading the image
                if (androidx.compose.ui.platform.LocalInspectionMode.current) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_qr_code_reader_blue),
                        contentDescription = "",
                        modifier = Modifier
                            .size(200.dp)
                            .align(Alignment.Center),
                    )
                } else {
                    // onLoaded is handed straight through, so its Boolean goes to the caller
                    // unchanged; skipCache is set to true for this image.
                    EightImage(
                        modifier = Modifier
                            .size(200.dp)
                            .align(Alignment.Center),
                        loadableImageWithKey = qrCodeImage,
                        skipCache = true,
                        onLoaded = onLoadQRCodeFinished,
                    )
                }
            } else {
                Image(
                    painter = painterResource(id = R.drawable.icon_qr_code_no_image),
                    contentDescription = "",
                    modifier = Modifier
                        .size(200.dp)
                        .align(Alignment.Center),
                )
            }
        }

        // align(CenterVertically) overrides the Row's Top alignment for this slot only, so the
        // refresh button is centred against the frame's height rather than its top edge.
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            RefreshButton(
                modifier = Modifier.size(24.dp).align(Alignment.Center),
                onClick = onRefreshButtonClicked,
                enabled = refreshEnabled,
            )
        }
    }
}

/**
 * When enabled is false, clickable ignores taps and the icon is tinted peach. When enabled is
 * true, no colour filter is applied and the drawable keeps its own colours.
 */
@Composable
fun RefreshButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // The caller-supplied modifier comes first, so the 24dp size set by RefreshableQRCode also
    // bounds the tap target.
    Image(
        painter = painterResource(R.drawable.icon_update),
        contentDescription = "",
        modifier = modifier
            .clickable(
                enabled = enabled,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = { onClick() },
            ),
        colorFilter = if (enabled) null else ColorFilter.tint(EightColors.peach)
    )
}

/**
 * myName fills the format argument of the description string resource.
 */
@Composable
fun QRCodeDescription(modifier: Modifier = Modifier, myName: String) {
    Text(
        text = stringResource(R.string.qr_exchange_qr_code_description, myName),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = AppTypography.body,
    )
}

/**
 * The whole row, icon and label together, is one tap target with a bounded ripple.
 */
@Composable
fun QRCodeReader(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 8dp end padding sits inside the 28dp size, so the drawn icon area is 20dp wide and
        // 28dp tall, and the padding also serves as the gap before the label.
        Image(
            painter = painterResource(R.drawable.icon_scan_qr_blue),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .padding(end = 8.dp)
        )

        Text(
            text = stringResource(R.string.qr_exchange_scan_qr_code),
            style = AppTypography.label,
            textAlign = TextAlign.Justify,
        )
    }
}
