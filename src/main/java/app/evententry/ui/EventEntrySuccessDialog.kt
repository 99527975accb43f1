/*
 * Shows the event-entry success dialog inside the app theme, picking one of two layouts by whether
 * the dialog info has an image URL. The image layout keeps the image's aspect ratio in remembered
 * state that starts null. Glide fills that state through ImageAspectRatioListener once the image
 * loads, and in previews it is filled from a bundled bitmap. The ratio then drives both the
 * column's sizing and the image's own modifier. The other layout uses only fixed theme colours, a
 * string resource and a check icon. Both invoke onClickButton from their button.
 */
package app.evententry.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cytatia.touch.VerticalSpacer
import compose.AppTypography
import compose.EightColors
import compose.EightTheme
import composable.button.primaryWhiteM
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.DialogType.EventEntryResultDialog.SuccessDialog

/**
 * 参加登録成功ダイアログ
 *
 * @param dialogInfo ダイアログ情報
 * @param onClickButton ボタン押下処理
 */
@Composable
fun EventEntrySuccessDialog(dialogInfo: SuccessDialog, onClickButton: () -> Unit) = EightTheme {
    // A null URL selects the fixed layout, so no image is loaded.
    if (dialogInfo.imageUrl == null) {
        EventEntrySuccessSimpleDialogContent { onClickButton() }
    } else {
        EventEntrySuccessDialogContent(dialogInfo) { onClickButton() }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun EventEntrySuccessDialogContent(dialogInfo: SuccessDialog, onClickButton: () -> Unit) {
    // Null means the ratio is not known yet. remember keeps the state across recompositions, so a
    // later write from the Glide listener recomposes this content with the new ratio.
    val imageAspectRatio = remember { mutableStateOf<Float?>(null) }

    // Full-screen transparent box that centres the card.
    Box(
        modifier = Modifier.background(Color.Transparent).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(20.dp),
            color = Color(dialogInfo.backgroundColor),
        ) {
            // Once a ratio exists, min intrinsic width and height make the column size itself from
            // its children. Until then the column keeps default sizing. Inspection mode also takes
            // the intrinsic branch, because the preview path sets the ratio during composition.
            val imageSizeModifier =
                if (imageAspectRatio.value != null || LocalInspectionMode.current) {
                    // 画像のアスペクト比が取れている場合は画像の幅に合わせたサイズ
                    Modifier.width(IntrinsicSize.Min).height(IntrinsicSize.Min)
                } else {
                    // 画像のアスペクト比が通信中等の理由で取れていない場合は待機時のデフォルトサイズ
                    Modifier
                }
            Column(
                modifier = Modifier.wrapContentSize().then(imageSizeModifier),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With a known ratio the image keeps that shape and takes the column's leftover
                // height via weight, e.g. 0.5 makes it twice as tall as wide. Without one it is a
                // square placeholder.
                val imageModifier = imageAspectRatio.value?.let {
                    Modifier.aspectRatio(it).weight(1f)
                } ?: run {
                    Modifier.aspectRatio(1f)
                }

                // Previews have no network, so a bundled drawable stands in for the URL image.
                if (LocalInspectionMode.current) {
                    // @Preview ではローカルのダミー画像を表示する
                    val image = BitmapFactory.decodeResource(
                        LocalContext.current.resources,
                        R.drawable.v8_dummy_qr,
                    ).asImageBitmap()
                    // Ratio from the decoded bitmap's pixel size, e.g. 300x300 gives 1.0.
                    imageAspectRatio.value = image.width.toFloat() / image.height
                    Image(
                        bitmap = image,
                        contentDescription = "",
                        modifier = imageModifier,
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    // remember keeps a single transform instance across recompositions. Each
                    // request it builds therefore reports to the same imageAspectRatio state.
                    GlideImage(
                        model = dialogInfo.imageUrl,
                        contentDescription = "",
                        modifier = imageModifier,
                        contentScale = ContentScale.FillWidth,
                        requestBuilderTransform = remember { ImageAspectRatioListener(imageAspectRatio) },
                    )
                }

                // Background and text colours come from dialogInfo. The disabled colours apply
                // only if the button is disabled, and enabled is left at its default.
                Button(
                    onClick = onClickButton,
                    modifier = Modifier
                        .padding(start = 32.dp, top = 28.dp, end = 32.dp, bottom = 32.dp)
                        .height(36.dp)
                        .fillMaxWidth(),
                    elevation = null,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(dialogInfo.buttonBackgroundColor),
                        contentColor = Color(dialogInfo.buttonTextColor),
                        disabledBackgroundColor = EightColors.lilac,
                        disabledContentColor = EightColors.white,
                    ),
                    contentPadding = PaddingValues(horizontal = 18.dp, vertical = 0.dp),
                    content = { SuccessDialogButtonText(dialogInfo).invoke(this) },
                )
            }
        }
    }
}

/**
 * Fixed layout used when there is no image URL. It stacks a title, a check icon and an OK button
 * on a dark green card, separated by fixed spacers.
 */
@Composable
private fun EventEntrySuccessSimpleDialogContent(onClickButton: () -> Unit) = Surface(
    modifier = Modifier.wrapContentSize(),
    shape = RoundedCornerShape(20.dp),
    color = EightColors.darkGreen,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(height = 24.dp, Modifier)

        Text(
            text = stringResource(id = R.string.event_registration_complete),
            color = EightColors.white,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )

        VerticalSpacer(height = 24.dp, Modifier)

        Image(
            painterResource(id = R.drawable.icon_event_entry_done_check),
            contentDescription = "",
            modifier = Modifier.size(88.dp)
        )

        VerticalSpacer(height = 28.dp, Modifier)

        // The 32.dp horizontal padding matches the side insets of the image layout's button.
        primaryWhiteM(
            text = stringResource(id = R.string.v8_common_ok_string),
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .fillMaxWidth(),
            enabled = false,
            onClick = onClickButton,
        )

        // The 32.dp bottom gap matches the bottom padding of the image layout's button.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
