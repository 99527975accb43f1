/*
 * Routes one callback value by a type code: code 0 opens a person's page through a
 * PostMessageBinder, and any other code passes the value to a waiting single emitter.
 */
package app.listeners

import net.dorviria.domain.person.PersonId
import option.None
import io.reactivex.rxjava3.core.SingleEmitter

class PostCallback(val actions: Any?, val type: Int) : Function1<Any?, Unit> by object : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                // Each branch casts both actions and param to the types its code expects, so a
                // mismatched pair throws ClassCastException.
                val id = param as PersonId
                (actions as PostMessageBinder).actions.openPersonPage(id, None)
            }
            else -> {
                val keyword = param as String?
                (actions as SingleEmitter<String?>).onSuccess(keyword)
            }
        }
    }
}
