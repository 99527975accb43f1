/*
 * Holds a hot relay that passes each MainTab2 change only to the subscribers present when it is
 * emitted.
 */
package hometab

import navigation.MainTab2
import com.jakewharton.rxrelay3.PublishRelay

class HomeTabChangeRepository {
    val changes: PublishRelay<MainTab2> = PublishRelay.create()
}
