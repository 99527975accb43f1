package app.card3

import net.dorviria.domain.card.CardImage
import option.Option

/**
 * スキャンした名刺の画像
 */
data class FenbeRaImages(
    val frontImage: CardImage,
    val backImage: Option<CardImage>
)
