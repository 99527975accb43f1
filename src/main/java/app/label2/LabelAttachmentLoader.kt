/*
 * Wraps LabelAttachmentTask in a Single that runs it on the io scheduler only once subscribed,
 * then passes the result through observeOnMainSingle. The loader hands itself to the task together
 * with the target.
 */
package app.label2

import app.cardscan.photo.LabelSelection
import app.chat.hiring.LabelAttachmentTask
import app.rx.zip.observeOnMainSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.ZensaZoTarget
import tag.PersonLabelTagStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class LabelAttachmentLoader(
    override val dispatcher: UseCaseExecutor,
    val attachedTagRepository: PersonLabelTagStore,
    val fenbeRaLabelRepository: LabelSelection
) : ParamUseCase<ZensaZoTarget, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun load(param: ZensaZoTarget): Single<Unit> = Single.fromCallable(LabelAttachmentTask(param, this))
        .subscribeOn(Schedulers.io())
        .observeOnMainSingle()
}
