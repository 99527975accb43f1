/*
 * Keeps career summary state: an id that starts empty, a Boolean relay that starts false and
 * replays its latest value, an action callback, and a delegated disposable group.
 */
package net.dorviria.component.myPage.ui

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import app.profile3.MeIdSource

import com.jakewharton.rxrelay3.BehaviorRelay

class CareerSummaryPresenter(
    val summaryStore: MeIdSource,
    val actions: CareerSummaryActions
) : DisposableContainer by DisposableGroup() {
    var currentId: String = ""
    val visibilitySubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    interface CareerSummaryActions {
        fun openExample()
    }
}
