package app.rx.zip

import com.fasterxml.jackson.databind.JsonNode
import option.Option
import app.memo2.PersonResultsLoader
import persondata.PersonResultsBuilder

class ProfileBundleZipper(
    private val builder: PersonResultsBuilder
) : Function1<List<Any?>, PersonResultsLoader.PersonResults> {
    /**
     * Each element is cast by position, so records must keep the order above; a misplaced JSON
     * element throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(records: List<Any?>): PersonResultsLoader.PersonResults {
        // 順序: cards, social, photoUrl, memo, exchange, tag
        return PersonResultsLoader.PersonResults(
            records[0] as JsonNode,
            records[1] as JsonNode,
            records[2] as Option<String>,
            records[3] as JsonNode,
            records[4] as JsonNode,
            records[5] as JsonNode,
        )
    }
}
