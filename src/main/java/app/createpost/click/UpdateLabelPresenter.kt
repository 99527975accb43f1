/*
 * Holds the label-editing collaborators: activity, name binder, executor, sync use case, validator
 * and error handler. It passes its disposable-container calls to a DisposableGroup built with the
 * binder, matching the creation presenter except for the action logger.
 */
package app.createpost.click

import androidx.appcompat.app.AppCompatActivity
import app.label2.LabelSyncUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import name.validation.NameValidationKt
import usecase.UseCaseExecutor

class UpdateLabelPresenter(
    val activity: AppCompatActivity,
    val binder: LabelNameBinder,
    val useCaseDispatcher: UseCaseExecutor,
    val updateLabelUseCase: LabelSyncUseCase,
    val validator: NameValidationKt,
    val errorEventHandler: LabelErrorEventHandler
) : DisposableContainer {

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
