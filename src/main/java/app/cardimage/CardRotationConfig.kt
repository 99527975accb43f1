/*
 * Carries an ImageUtils.Orientation as rotation. The transform argument is accepted only by the
 * constructor.
 */
package app.cardimage

import app.util4.ImageUtils
import net.dorviria.ui.editCard.BitmapTransformFunction

class CardRotationConfig(
    condition: BitmapTransformFunction,
    val rotation: ImageUtils.Orientation,
)
