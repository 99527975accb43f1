/*
 * Holds the label-creation collaborators: activity, name binder, executor, creation use case,
 * validator, error handler and action logger. It acts as a disposable container by passing every
 * add, dispose and addChild call to one DisposableGroup.
 */
package app.createpost.click

import androidx.appcompat.app.AppCompatActivity
import app.actionlog2.ActionLogger
import app.label2.LabelByNameLoader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import name.validation.NameValidationKt
import usecase.UseCaseExecutor

class CreateLabelPresenter(
    val activity: AppCompatActivity,
    val binder: LabelNameBinder,
    val useCaseDispatcher: UseCaseExecutor,
    val createLabelUseCase: LabelByNameLoader,
    val validator: NameValidationKt,
    val errorEventHandler: LabelErrorEventHandler,
    val actionLogger: ActionLogger,
) : DisposableContainer {

    /**
     * Built with the binder, which is itself a DisposableContainer.
     */
    val disposables = DisposableGroup(binder)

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
