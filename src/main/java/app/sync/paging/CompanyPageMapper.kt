/*
 * Used after the save step, so the page stream signals completion instead of passing on the raw
 * JSON.
 */
package app.sync.paging

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

/**
 * 会社一覧のページングデータ取得に対するJsonレスポンスを[Unit]にマップするだけの関数。
 *
 * @see CompanyPagedSource#getSingle
 */
internal object CompanyPageMapper : Function<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
