package net.dorviria.common.domain.usecase.profile

import app.card.KeyedItem
import mc.h_2

/**
 * KeyedItemからvalue（Long値）を抽出するエクストラクター
 */
object ResultValueExtractor : h_2<KeyedItem<Long>, Long> {
    /**
     * Drops the key and keeps only the Long value.
     */
    override fun apply(result: KeyedItem<Long>): Long = result.value
}
