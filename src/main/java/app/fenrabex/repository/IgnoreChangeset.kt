/*
 * A changeset callback that does nothing, for streams that need one.
 */
package app.fenrabex.repository

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.JobEntity

internal class IgnoreChangeset : (RealmResults<JobEntity>) -> Unit {
    override fun invoke(it: RealmResults<JobEntity>) = Unit
}
