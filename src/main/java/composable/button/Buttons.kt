/*
 * Provides Compose Material buttons in a fixed set of style and size pairs. Each public wrapper
 * picks a ButtonStyle and a ButtonSize and passes them, with its text, modifier and click handler,
 * to buttonCommon (a filled Button) or textButtonCommon (a TextButton). Both helpers derive
 * height, corner radius and horizontal padding from size.buttonHeightDp, and both use
 * AppColors.lilac and AppColors.white for the disabled background and content. The two dialog
 * composables skip these helpers and draw transparent TextButtons with orange or blue text at
 * Material's default size. The JvmName annotation sets the class name that Java callers see for
 * these top-level functions.
 */
@file:JvmName("EightButtonsKt")

package composable.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.AppColors

/**
 * Draws a filled pill-shaped button. The corner radius and horizontal padding are both half of
 * buttonHeightDp, so a height of 48 would give a radius of 24, semicircular ends and 24 dp of side
 * padding. Vertical padding is zero, so the text fits within the fixed height. Setting elevation
 * to null removes the button's shadow. The Text gets colors.textColor directly, so it keeps that
 * color and does not take disabledContentColor from the button.
 */
@Composable
fun buttonCommon(
    colors: ButtonStyle,
    size: ButtonSize,
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(size.buttonHeightDp.dp),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.backGroundColor,
            contentColor = colors.textColor,
            disabledBackgroundColor = AppColors.lilac,
            disabledContentColor = AppColors.white,
        ),
        shape = RoundedCornerShape((size.buttonHeightDp / 2).dp),
        contentPadding = PaddingValues(horizontal = (size.buttonHeightDp / 2).dp, vertical = 0.dp),
        content = {
            Text(text = text, color = colors.textColor)
        }
    )
}

/**
 * Same colors, shape, height and padding as buttonCommon, but built on TextButton; flatL and flatM
 * are the only wrappers that use it.
 */
@Composable
fun textButtonCommon(
    colors: ButtonStyle,
    size: ButtonSize,
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.height(size.buttonHeightDp.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.backGroundColor,
            contentColor = colors.textColor,
            disabledBackgroundColor = AppColors.lilac,
            disabledContentColor = AppColors.white,
        ),
        shape = RoundedCornerShape((size.buttonHeightDp / 2).dp),
        contentPadding = PaddingValues(horizontal = (size.buttonHeightDp / 2).dp, vertical = 0.dp),
        content = {
            Text(text = text, color = colors.textColor)
        }
    )
}

/**
 * Primary style at size L; this wrapper and primaryM pass the caller's enabled flag through to
 * buttonCommon.
 */
@Composable
fun primaryL(text: String, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.Primary,
        size = ButtonSize.L,
        text = text,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Primary style at size M, with the same flow as primaryL.
 */
@Composable
fun primaryM(text: String, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.Primary,
        size = ButtonSize.M,
        text = text,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Filled button in the Secondary style at size L.
 */
@Composable
fun secondaryL(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.Secondary,
        size = ButtonSize.L,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick
    )
}

/**
 * Filled button in the Negative style at size L.
 */
@Composable
fun negativeL(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.Negative,
        size = ButtonSize.L,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick
    )
}

/**
 * Filled button in the Negative style at size M.
 */
@Composable
fun negativeM(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.Negative,
        size = ButtonSize.M,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick
    )
}

/**
 * Filled button in the EyeCatch style at size L.
 */
@Composable
fun eyeCatchL(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.EyeCatch,
        size = ButtonSize.L,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick
    )
}

/**
 * TextButton in the Flat style at size L, drawn through textButtonCommon.
 */
@Composable
fun flatL(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    textButtonCommon(
        colors = ButtonStyle.Flat,
        size = ButtonSize.L,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick,
    )
}

/**
 * TextButton in the Flat style at size M, drawn through textButtonCommon.
 */
@Composable
fun flatM(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    textButtonCommon(
        colors = ButtonStyle.Flat,
        size = ButtonSize.M,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick,
    )
}

/**
 * Filled button in the White style at size M.
 */
@Composable
fun primaryWhiteM(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.White,
        size = ButtonSize.M,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick,
    )
}

/**
 * Filled button in the White style at size L.
 */
@Composable
fun primaryWhiteL(text: String, modifier: Modifier, enabled: Boolean= true, onClick: () -> Unit) {
    buttonCommon(
        colors = ButtonStyle.White,
        size = ButtonSize.L,
        text = text,
        modifier = modifier,
        enabled = true,
        onClick = onClick,
    )
}

/**
 * Dialog action with orange text on a transparent background. No height, shape or padding is set,
 * so Material's TextButton defaults apply. The orange is given both as the button's content color
 * and directly on the Text.
 */
@Composable
fun dialogDestroyButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppColors.orange
        ),
        content = {
            Text(text = text, color = AppColors.orange, textAlign = TextAlign.Center)
        }
    )
}

/**
 * Counterpart of dialogDestroyButton with blue text in place of orange; everything else, including
 * the default sizing, is the same.
 */
@Composable
fun dialogButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppColors.blue
        ),
        content = {
            Text(text = text, color = AppColors.blue, textAlign = TextAlign.Center)
        }
    )
}
