/*
 * Holds the collaborators for assigning people to a label: activity, adapter, selection listener,
 * assigner use case, the label ID and action logger. It acts as a disposable container by passing
 * add, dispose and addChild to a DisposableGroup built with the adapter.
 */
package app.createpost.click

import androidx.appcompat.app.AppCompatActivity
import app.actionlog2.ActionLogger
import app.label.ui.SelectPeopleToLabelListener
import app.label2.LabelPersonsAssigner
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.label.ui.LabellingPeopleAdapter
import net.dorviria.domain.label.LabelId
import usecase.UseCaseExecutor

class LabellingPeoplePresenter(
    val activity: AppCompatActivity,
    val adapter: LabellingPeopleAdapter,
    val store: SelectPeopleToLabelListener,
    useCaseDispatcher: UseCaseExecutor,
    val attachLabelToPersonUseCase: LabelPersonsAssigner,
    val labelId: LabelId,
    val actionLogger: ActionLogger
) : DisposableContainer {

    val disposables = DisposableGroup(adapter)

    /**
     * Starts false and is not changed within this class.
     */
    var hasChanges = false

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
