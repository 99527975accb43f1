/*
 * Builds a PersonResultsLoader.Results from a positional list of six zipped values, casting each
 * slot by index in the fixed order noted below.
 */
package app.rx.zip

import com.fasterxml.jackson.databind.JsonNode
import option.Option
import app.memo2.PersonResultsLoader
import android.net.Uri

class ProfileBundleZipper : Function1<List<Any?>, PersonResultsLoader.Results> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(records: List<Any?>): PersonResultsLoader.Results {
        // 順序: cards, social, photoUrl, memo, exchange, tag
        return PersonResultsLoader.Results(
            records[0] as JsonNode,
            records[1] as JsonNode,
            records[2] as Option<Uri>,
            records[3] as JsonNode,
            records[4] as JsonNode,
            records[5] as JsonNode,
        )
    }
}
