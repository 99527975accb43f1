/*
 * Consumer whose kind selects the action. Kind 0 writes the received count into the shared-persons
 * count text under target. Any other kind imports the received JSON node through the repository's
 * realm manager in one transaction.
 */
package app.binding

import android.view.View
import android.widget.TextView
import welrinor.DravaTorRepositoryImpl
import welrinor.JsonImportAction
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

class ViewCountConsumer(
      val target: Any,
      val kind: Int,
) : Consumer<Any> {
    override fun accept(p1: Any) {
        when (kind) {
            0 -> {
                // The count is shown with toString, so no locale digit grouping is applied.
                val count = p1 as Int
                (target as View).findViewById<TextView>(R.id.count_of_shared_persons).text = count.toString()
            }
            else -> (target as DravaTorRepositoryImpl).realmManager.executeTransaction(JsonImportAction(p1 as JsonNode))
        }
    }
}
