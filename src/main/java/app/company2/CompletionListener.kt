package app.company2

import app.company3.UpdateId
import app.realm2.UpdateIdAction
import io.reactivex.rxjava3.functions.Consumer

// accept: お知らせIDを保存する
class CompletionListener(private val owner: Any, private val item: Any) : Consumer<Unit> {
    /**
     * Casts owner and item; other types throw ClassCastException.
     */
    override fun accept(it: Unit) {
        val repository = (owner as CompanyUpdateNoticesLoader).companyUpdateNoticesRepository
        repository.realmManager.execute(UpdateIdAction(item as UpdateId))
    }
}
