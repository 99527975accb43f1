package app.person.store

import app.persondetail.LinkRequestReceivedComment
import option.Option

class ItemsSubscriber<T : Any>(val owner: UserStatusPersonStore) : mc.e_2<T> {
    override fun accept(o: T) {
        // Only the Option type is checked; its element type is not.
        owner.userStatus = o as Option<LinkRequestReceivedComment>
    }
}
