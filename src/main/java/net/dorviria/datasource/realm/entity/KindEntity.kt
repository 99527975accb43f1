package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import transition.kinds.Transition2

/**
 * getCount and setCount read and write kind. getText and setText use label. kind starts as the
 * UNKNOWN value.
 */
open class KindEntity : RealmObject() {
    private var kind: Int = Transition2.UnknownTransition.UnknownTransitionKind.UNKNOWN.value
    private var label: String = ""

    fun getCount(): Int = kind

    fun setCount(count: Int) {
        this.kind = count
    }

    fun getText(): String = label

    fun setText(text: String) {
        this.label = text
    }
}
