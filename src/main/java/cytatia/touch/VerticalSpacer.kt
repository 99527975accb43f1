package cytatia.touch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty vertical space of the given height. */
@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}

/** Empty vertical space of the given height in dp. */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) {
    VerticalSpacer(height.dp, modifier)
}
