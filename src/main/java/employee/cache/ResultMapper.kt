/*
 * Maps any category results to Unit and ignores their content.
 */
package employee.cache

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Category

object ResultMapper : (RealmResults<Category>) -> Unit {
    override fun invoke(results: RealmResults<Category>) = Unit
}
