/*
 * Feeds the school field's dropdown from the shared SchoolSuggestions list instead of
 * ArrayAdapter's own items. Its filter fetches suggestions for the typed prefix on the filter's
 * worker thread. Then, on the main thread, it replaces the stored list before notifying the
 * dropdown.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.fasterxml.jackson.databind.JsonNode
import education.SchoolKind
import education.SchoolSuggestions

class SchoolSuggestionAdapter(
    context: Context,
    private val schoolStore: SchoolSuggestions
) : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

    override fun getCount() = schoolStore.suggestions.size
    override fun getItem(position: Int) = schoolStore.suggestions[position].name

    private val filter = object : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results: List<SchoolSuggestions.Suggestion>? = if (prefix == null) {
                null
            } else {
                // searches schools of the current kind; the result is kept in the store when published
                val client = schoolStore.apiProvider
                // blockingGet waits for the response on the filter's worker thread, and the search
                // uses whatever kind the store holds at that moment.
                val response = client.create(client.apiClass)
                    .suggestSchools(schoolStore.kind.param, prefix.toString()).blockingGet() as JsonNode
                val suggestions = response["schools"].map { node ->
                    SchoolSuggestions.Suggestion(
                        node["name"].asText(),
                        SchoolKind.fromParam(node["kind"].asText())
                    )
                }
                // Stored on the main thread in publishResults, right before the adapter is notified.
                suggestions
            }
            return FilterResults().also { it.values = results; it.count = results?.size ?: 0 }
        }

        override fun publishResults(prefix: CharSequence?, results: FilterResults?) {
            (results?.values as? List<*>)?.let { list ->
                schoolStore.suggestions = list.filterIsInstance<SchoolSuggestions.Suggestion>()
            }
            // A null result keeps the previous list and invalidates the dropdown; an empty list is
            // stored but also invalidates, because only a positive count notifies a change.
            if (results != null && results.count > 0) notifyDataSetChanged()
            else notifyDataSetInvalidated()
        }
    }
    override fun getFilter() = this.filter
}
