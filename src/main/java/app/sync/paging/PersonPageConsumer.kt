/*
 * Saves one page of the followed-people listing. It reads total_count and the people array and
 * passes the array, still as JSON, to one SaveJsonCardsTransaction on the source's repository.
 */
package app.sync.paging

import json.getRequiredArray
import json.getRequiredInt
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import realm.update.SaveJsonCardsTransaction

/**
 * 人一覧のページングデータ取得に対する保存処理。
 *
 * @see PersonPagedSource#getSingle
 */
internal class PersonPageConsumer<T : JsonNode>(
        private val source: PersonPagedSource,
        private val page: Int
) : Consumer<T> {

    override fun accept(rootNode: T) {
        val realmManager = source.repository
        val nextPage = page
        // Pages start at 1, so a page of 0 or less throws IllegalArgumentException before anything
        // is read.
        require(nextPage > 0) { "Given page index must be greater than 0." }
        val totalCount = getRequiredInt("total_count", rootNode)
        val people = getRequiredArray("people", rootNode)
        val transaction = SaveJsonCardsTransaction(people, realmManager, nextPage, totalCount)
        realmManager.realmManager.executeTransaction(transaction)
    }
}
