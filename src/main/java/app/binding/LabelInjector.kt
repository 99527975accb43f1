/*
 * Combines three unrelated callbacks, each casting target to a different type. inject fills a
 * contacts sync service's fields from app component providers. apply turns a JSON tag node into a
 * label, writes it to the database in a transaction, announces it and returns its id. accept
 * submits a list to the shared contacts adapter.
 */
package app.binding

import android.content.ContentValues
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import app.db.LabelDao
import app.db.SQLiteLabel
import net.dorviria.domain.label.LabelId
import app.cardimage.UserStatusChecker
import app.injection3.AppComponent
import json.getRequiredLong
import json.getRequiredNode
import json.getRequiredString
import app.label2.LabelByNameLoader
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.main.ui.main.contact.SharedContactsBinder
import net.dorviria.component.services.contactsSync.ContactsSyncService

class LabelInjector(val target: Any) : Consumer<Any>, Function<Any, Any>, AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val service = instance as ContactsSyncService
        val component = target as AppComponent
        service.contactsSyncUseCase = component.personRepositoryProvider.get()
        service.accountManager = component.accountManagerProvider.get()
        // The dispatcher is not taken from a provider directly; it is built by wrapping the user
        // status flags in a UserStatusChecker.
        service.contactsSyncDispatcher = UserStatusChecker(component.userStatusFlagsProvider.get())
        service.contactsSyncRepository = component.activityIntentResolverProvider.get()
    }

    override fun apply(p1: Any): Any {
        val node = p1 as JsonNode
        val repository = (target as LabelByNameLoader).repository
        val tagNode = getRequiredNode("tag", node)
        val id = getRequiredLong("id", tagNode)
        val name = getRequiredString("tag_name", tagNode)
        val label = SQLiteLabel(LabelId(id), name)
        val labelId = label.labelId
        // An invalid id throws before any database work, so nothing is written and no event is
        // sent.
        if (!labelId.valid) {
            throw IllegalArgumentException("Invalid ID ($id) is given.")
        }
        val labelDao = repository.labelDao
        val values = ContentValues()
        values.put("LABEL_ID", label.labelIdValue)
        values.put("LABEL_NAME", name)
        val database = labelDao.dbHelper.openWritable()
        // endTransaction runs in finally, so the transaction is closed even if the insert throws;
        // setTransactionSuccessful is reached only after the insert returns.
        try {
            database.beginTransaction()
            database.insertOrReplaceLabel(values)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // The Added event is sent only after the transaction has finished, because an exception
        // from the write skips this line.
        labelDao.changes.accept(LabelDao.LabelChangeEvent.Added(labelDao.toUserDefined(label)))
        return labelId
    }

    override fun accept(p1: Any) {
        @Suppress("UNCHECKED_CAST")
        (target as SharedContactsBinder).adapter.submitList(p1 as List<Nothing>)
    }
}
