/*
 * Callback that stores each Memo result set it receives into its adapter's results field.
 */
package contactsync

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Memo

internal class ResultsAssigner(private val owner: RealmResultsAdapter) : (RealmResults<Memo>) -> Unit {
    override fun invoke(results: RealmResults<Memo>) {
        owner.results = results
    }
}
