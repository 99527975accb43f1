/*
 * Keeps one composable lambda that draws a sample business card image across the full available
 * width.
 */
package app.uploadcard.ocrresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object OcrResultScreenSingletons {
    /**
     * The aspect ratio fixes the height from the width: 400 wide gives about 300 tall. A null
     * description marks the image as decorative for accessibility.
     */
    val previewLambda: @Composable () -> Unit = {
        Image(
            painterResource(net.dorviria.stack4.R.drawable.business_card_sample),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.3333334f),
        )
    }
}
