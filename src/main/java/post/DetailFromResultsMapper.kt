/*
 * Pulls the first Section out of each changeset of the post query, failing through Preconditions
 * when the results are empty.
 */
package post

import io.realm.OrderedRealmCollection
import io.realm.RealmResults
import app.model.Section
import app.util4.Preconditions
import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

internal object DetailFromResultsMapper : Function<CollectionChange<out OrderedRealmCollection<Section>>, Section> {
  override fun apply(source: CollectionChange<out OrderedRealmCollection<Section>>): Section {
    // first(null) returns null on an empty result instead of throwing, so the precondition below
    // reports it.
    val rs = source.collection as RealmResults<Section>
    // First result of the query; it has to exist
    val first = rs.first(null)
    Preconditions.requireNonNullValue(first)
    return first as Section
  }
}
