/*
 * Builds an Intent that opens ScaleCardImageActivity with the front and back card images attached
 * as extras under two fixed string keys.
 */
package card.image

import android.content.Context
import android.content.Intent
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.domain.card.CardImage

class ScaleCardImageIntentFactory(private val context: Context) {

    fun createIntent(frontCardImage: CardImage, backCardImage: CardImage): Intent =
        Intent(context, ScaleCardImageActivity::class.java).apply {
            putExtra("RECEIVE_KEY_FRONT_CARD_IMAGE", frontCardImage)
            putExtra("RECEIVE_KEY_BACK_CARD_IMAGE", backCardImage)
        }
}
