/*
 * Serves two unrelated roles through the same two untyped fields. Apply sends a job status change
 * for a card, and inject fills a tag delete fragment's use cases. Apply reads owner and tag as an
 * updater and a card id, while inject reads them as an app component and a subcomponent. So a
 * given instance can handle only one of the two calls.
 */
package app.injection2

import taltatia.CareerStatusUpdater
import app.injection3.AppComponent
import app.injection3.TagDeleteHostSubcomponent
import app.label.RemovePersonLabelUseCase
import app.personDetail.cards.SkillTagRemover
import com.fasterxml.jackson.databind.node.ObjectNode
import dagger.android.AndroidInjector
import app.util4.JsonRequestBody
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.domain.card.CardId
import io.reactivex.rxjava3.functions.Function

class TagDeleteFragmentInjector(
    val owner: Any?,
    val tag: Any?,
) : AndroidInjector<Any?>, Function<Any?, Any?> {

    override fun apply(obj: Any?): Any? {
        val jsonNode = (obj as ObjectNode)
        val api = (owner as CareerStatusUpdater).api
        // The completion is turned into a Single of Unit, so callers receive a value on success.
        return api.create(api.errorHandler).changeJobStatus(
            (tag as CardId).value,
            JsonRequestBody(jsonNode),
        ).toSingleDefault(Unit)
    }

    override fun inject(instance: Any?) {
        val instance = (instance as TagDeleteFragment)
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, (tag as TagDeleteHostSubcomponent).createActivityInjector())

        val app = (owner as AppComponent)
        instance.deleteGalriLiaListUseCase = SkillTagRemover(
            app.useCaseExecutor.get(),
            app.personSkillTagSelectionDaoHolder(),
            app.personSkillTagTransactionRequestDaoHolder(),
        )
        instance.detachLabelFromPersonUseCase = RemovePersonLabelUseCase(
            app.useCaseExecutor.get(),
            app.tagApiBuilder(),
            AppComponent.provideLabellingDaoHolder(app),
        )
    }

}
