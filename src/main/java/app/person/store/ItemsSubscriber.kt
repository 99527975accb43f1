/*
 * Writes each emitted value into the owner's userStatus, which backs that store's value getter.
 */
package app.person.store

import app.persondetail.LinkRequestReceivedComment
import io.reactivex.rxjava3.functions.Consumer
import option.Option

class ItemsSubscriber<T : Any>(val owner: UserStatusPersonStore) : Consumer<T> {
    override fun accept(o: T) {
        owner.userStatus = o as Option<LinkRequestReceivedComment>
    }
}
