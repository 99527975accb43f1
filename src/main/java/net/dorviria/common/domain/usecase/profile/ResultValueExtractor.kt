/*
 * Stateless singleton that unwraps a KeyedItem<Long> to its value field and drops the rest of the
 * item.
 */
package net.dorviria.common.domain.usecase.profile

import app.card.KeyedItem
import io.reactivex.rxjava3.functions.Function

/**
 * KeyedItemからvalue（Long値）を抽出するエクストラクター
 */
object ResultValueExtractor : Function<KeyedItem<Long>, Long> {
    override fun apply(result: KeyedItem<Long>): Long = result.value
}
