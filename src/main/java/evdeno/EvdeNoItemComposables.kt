/*
 * Holds three fixed composable slots (an image, a 20dp blue-tinted menu icon and a small blue
 * label) that can be passed wherever a no-argument composable is expected. Each is a stored val,
 * so every caller gets the same lambda instance, and its resources are resolved when it is
 * composed.
 */
package evdeno

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.AppColors
import net.dorviria.R

/**
 * 収集した名刺の項目で使われるラムダ式を格納する
 */
object EvdeNoItemComposables {

    /**
     * Decorative only: a null contentDescription keeps accessibility services from announcing it.
     */
    val imageLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.bg_red_arc_and_blue_right_border),
            contentDescription = null
        )
    }

    /**
     * Also decorative, so it has no content description.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_menu),
            tint = AppColors.blue,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    /**
     * The text is read from a string resource, so it follows the device locale when composed.
     */
    val labelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.collected_card_bottom_label_text),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            color = AppColors.blue,
            fontSize = 12.sp,
        )
    }
}
