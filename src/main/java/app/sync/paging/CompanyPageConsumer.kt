/*
 * Saves one page of the followed-company listing. It reads total_count and the companies array
 * from the JSON response and maps each entry to a company profile. It then writes them all in one
 * transaction through the source's repository.
 */
package app.sync.paging

import app.company.CompanyProfileMapper
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import realm.update.SaveCardsTransaction
import json.getRequiredArray
import json.getRequiredInt

/**
 * 会社一覧のページングデータ取得に対する保存処理。
 *
 * @see CompanyPagedSource#getSingle
 */
internal class CompanyPageConsumer<T : JsonNode>(
        private val source: CompanyPagedSource,
        private val page: Int
): Consumer<T> {

    override fun accept(rootNode: T) {
        val realmManager = source.repository
        val nextPage = page
        // Pages start at 1, so a page of 0 or less throws IllegalArgumentException before anything
        // is read.
        require(nextPage > 0) { "Given page index must be greater than 0." }
        val totalCount = getRequiredInt("total_count", rootNode)
        // Each array element must be non-null, or !! throws.
        val companies = getRequiredArray("companies", rootNode).map { node ->
            CompanyProfileMapper.parseCompanyProfile(node!!)
        }
        val transaction = SaveCardsTransaction(ArrayList(companies), realmManager, nextPage, totalCount)
        realmManager.realmManager.executeTransaction(transaction)
    }
}
