/*
 * Keeps a bottom-sheet backdrop in step with stored backdrop state and decides what the back
 * button does in each state. bindBottomSheet feeds the binder's state stream into the sheet,
 * registers a sheet callback through the binder, and hides the backdrop whenever the person source
 * reports a count of zero. The zero-count subscription lives in this controller's own
 * DisposableGroup, which add and dispose reach by tag. handleBackPressed reads the store's current
 * value, so its outcome depends on the last state saved.
 */
package app.backdrop3

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.backdrop.BackdropStateStore
import app.backdrop2.BackdropStateUseCase
import app.persondetail.PersonSource
import app.presentation.BackdropDisposables
import app.presentation.BackdropSheetCallback
import app.presentation.BackdropStateObserver
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import display.DisplayCount
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.domain.backdrop.BackdropState
import io.reactivex.rxjava3.internal.functions.Functions

@StabilityInferred(parameters = 0)
class BackdropController(
  val activity: Activity,
  val fragmentManager: FragmentManager,
  val backdropStateStore: BackdropStateStore,
  val personDetailMemoCountStore: PersonSource,
  val saveBackdropStateUseCase: BackdropStateUseCase,
  val backdropBinder: BackdropDisposables
) : DisposableContainer {
  val disposables: DisposableGroup = DisposableGroup()

  /**
   * Expects to be called once per sheet; a second call adds another observer, callback and
   * zero-count subscription next to the first ones.
   */
  fun bindBottomSheet(bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>) {
    val binder = backdropBinder
    val stateDisposable = binder.backdropStateStore.observe()
        .subscribe(BackdropStateObserver(bottomSheetBehavior), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    binder.add(stateDisposable)
    bottomSheetBehavior.addBottomSheetCallback(BackdropSheetCallback(binder))

    // Only a count of exactly zero gets through, so the backdrop hides itself when nothing is left
    // to show.
    disposables.addDisposable(this.personDetailMemoCountStore.observe()
        .filter(ZeroCountFilter)
        .subscribe(Consumer<DisplayCount> {
          // The emitted count is ignored; reaching this point at all means it was zero.
          this.saveBackdropStateUseCase.subscribe(BackdropState.HIDDEN)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
  }

  override fun add(disposable: Disposable, tag: String?) {
    disposables.add(disposable, tag)
  }

  fun handleBackPressed() {
    when (backdropStateStore.value) {
      BackdropState.EXPANDED -> {
        // Requires at least one attached fragment, because last() throws on an empty list.
        val fragment = fragmentManager.fragments.last()
        // A memo detail on top is closed first, so the sheet stays expanded under the previous
        // fragment.
        if (fragment is MemoDetailFragment) {
          fragmentManager.popBackStack()
        } else {
          saveBackdropStateUseCase.subscribe(BackdropState.HIDDEN)
        }
      }
      BackdropState.COLLAPSED -> {
        // Collapsed and hidden both end the activity, so back only steps down a level while the
        // sheet is expanded.
        activity.finish()
      }
      BackdropState.HIDDEN -> {
        activity.finish()
      }
    }
  }

  override fun dispose(tag: String?) {
    disposables.dispose(tag)
  }

  /**
   * Lets a count through only when it is zero: 0 passes, 1 or 5 are dropped.
   */
  object ZeroCountFilter : Predicate<DisplayCount> {
    override fun test(item: DisplayCount): Boolean {
      return item.value == 0L
    }
  }
}
