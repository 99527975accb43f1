/*
 * Shows a business-card image from a URL inside a Material Card that takes the image's shape once
 * Glide reports its size. DorviRiaImage keeps a nullable aspect-ratio state; while it is null, the
 * card is held at 4:3 with the placeholder drawn over it. An ImageLoadFunction on the Glide
 * request fills the state on success and clears it on failure. The other composables only supply
 * the rotating transform or thumbnail styling.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import compose.EightColors
import net.dorviria.R

internal val smallCornerShape = RoundedCornerShape(2.dp)

/**
 * 名刺画像を横長に回転したうえで [DorviRiaImage] で表示する。
 */
@Composable
internal fun AutoRotateToLandscapeDorviRiaImage(
    url: String,
    modifier: Modifier,
    shape: Shape = smallCornerShape,
    elevation: Dp = 4.dp,
    placeholder: @Composable () -> Unit,
) {
    // Remembered so the same mapper is passed on every recomposition. This keeps the
    // remember(transform) key in DorviRiaImage stable.
    val transform = remember { CardImageMapper() }
    DorviRiaImage(url, modifier, shape, elevation, placeholder, transform)
}

/**
 * URL の名刺画像を Card の中に表示する。
 * 画像の縦横比が確定していない間は 4:3 の枠に [placeholder] を重ねて表示する。
 *
 * @param transform 画像ロード時に Glide のリクエストへ適用する変換
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun DorviRiaImage(
    url: String,
    modifier: Modifier,
    shape: Shape = smallCornerShape,
    elevation: Dp = 4.dp,
    placeholder: @Composable () -> Unit,
    transform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = remember { IdentityTransform() },
) {
    // Null until the listener reports a size; the state object is remembered, so ImageLoadFunction
    // keeps writing to the same instance across recompositions.
    val aspectRatio = remember { mutableStateOf<Float?>(null) }
    // With derivedStateOf, readers of isImageMissing recompose only when the ratio switches
    // between null and non-null.
    val isImageMissing by remember { derivedStateOf { aspectRatio.value == null } }
    Card(
        modifier = modifier.then(if (isImageMissing) Modifier.aspectRatio(4f / 3f) else Modifier),
        shape = shape,
        elevation = elevation,
    ) {
        val ratio = aspectRatio.value
        @Suppress("UNCHECKED_CAST")
        val requestBuilderTransform = remember(transform) {
            // Rebuilt only when transform changes. For example, a 1200×800 image makes the
            // listener store 1.5; the Card then drops its 4:3 modifier, GlideImage gets
            // aspectRatio(1.5) and the placeholder is removed.
            ImageLoadFunction(transform as (Any?) -> Any?, aspectRatio)
        } as (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>
        GlideImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.then(if (ratio == null) Modifier else Modifier.aspectRatio(ratio)),
            requestBuilderTransform = requestBuilderTransform,
        )

        if (isImageMissing) {
            // Drawn after GlideImage in the Card, so it covers the image area until a ratio is
            // known, and again after a failed load.
            placeholder()
        }
    }
}

/**
 * 幅を指定したサムネイル名刺画像。
 *
 * @param width サムネイルの幅
 */
@Composable
internal fun DorviRiaThumbnail(
    modifier: Modifier,
    url: String,
    width: Dp,
    placeholder: @Composable () -> Unit = { DorviRiaThumbnailNoImage(Modifier.width(width)) },
) {
    // Width is set before the 1 dp pink border, the card shape uses the same 1 dp corners with no
    // elevation, and the default placeholder gets the same width.
    AutoRotateToLandscapeDorviRiaImage(
        url,
        modifier.width(width).border(1.dp, EightColors.pink, RoundedCornerShape(1.dp)),
        RoundedCornerShape(1.dp),
        0.dp,
        placeholder
    )
}

/**
 * サムネイル画像が無い場合用。
 * プレースホルダーイラスト画像を表示
 */
@Composable
internal fun DorviRiaThumbnailNoImage(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.placeholder_contact_card),
        contentDescription = null,
        modifier = modifier
    )
}
