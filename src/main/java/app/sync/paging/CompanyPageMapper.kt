package app.sync.paging

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * 会社一覧のページングデータ取得に対するJsonレスポンスを[Unit]にマップするだけの関数。
 *
 * @see CompanyPagedSource#getSingle
 */
internal object CompanyPageMapper : h_2<JsonNode, Unit> {
    /**
     * Storing is done in CompanyPageConsumer; this only yields Unit.
     */
    override fun apply(t: JsonNode) = Unit
}
