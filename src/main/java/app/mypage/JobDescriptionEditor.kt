/*
 * Holds the state of a job description edit: the latest typed text, a relay that says whether
 * saving is allowed, and the store with the saved value. It also groups subscriptions by tag
 * through DisposableGroup.
 */
package app.mypage

import androidx.compose.runtime.internal.StabilityInferred
import app.profile3.MeStatusSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class JobDescriptionEditor(
  val myJobDescriptionStore: MeStatusSource,
) : DisposableContainer {
  val disposables: DisposableGroup = DisposableGroup()
  /**
   * Written by JobDescriptionWordCounter on every text change, and empty until the first change.
   */
  var jobDescription: String = ""
  /**
   * Starts false, so the save action stays off until the first keystroke is checked.
   */
  val enabled: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

  override fun add(disposable: Disposable, tag: String?) {
    disposables.add(disposable, tag)
  }

  override fun dispose(tag: String?) {
    disposables.dispose(tag)
  }

  override fun addChild(child: DisposableContainer) {
    disposables.addChild(child)
  }
}
