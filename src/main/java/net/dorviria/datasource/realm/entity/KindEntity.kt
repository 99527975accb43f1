package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import transition.kinds.PromotionTransition

/**
 * A stored premium promotion: getCount and setCount read and write kindRaw (the primary key),
 * getText and setText use transitionUrl. kindRaw starts as the UNKNOWN value.
 */
open class KindEntity : RealmObject() {
    @PrimaryKey
    private var kindRaw: Int = PromotionTransition.UnknownTransition.UnknownTransitionKind.UNKNOWN.value
    private var transitionUrl: String = ""

    fun getCount(): Int = kindRaw

    fun setCount(count: Int) {
        this.kindRaw = count
    }

    fun getText(): String = transitionUrl

    fun setText(text: String) {
        this.transitionUrl = text
    }
}
