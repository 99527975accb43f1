/*
 * Puts two reactive callbacks and one fragment injector in a single class, and kind and the type
 * of target decide which one acts. With kind 1, a Unit signal resets the held login session. With
 * any other kind, the value is treated as text: it is stored on the career summary presenter, and
 * the presenter is told whether it differs from the stored summary id. inject sets the comment
 * option fragment's fields from the app component.
 */
package app.injection2

import app.injection3.AppComponent
import app.sync3.LoginSession
import comment.ReportCommentUseCase
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.myPage.ui.CareerSummaryPresenter
import net.dorviria.post.ui.options.OthersCommentOptionFragment

// kind selects which of the merged callbacks this instance runs
class CommentOptionHandler(var target: Any?, val kind: Int) : Consumer<Any>, AndroidInjector<Any> {
    /**
     * target is a var, so an instance built this way needs target set before accept or inject
     * runs.
     */
    constructor() : this(null, 0)
    override fun accept(o: Any) {
        when (kind) {
            1 -> {
                o as Unit
                LoginSession.resetSession(target as LoginSession)
            }
            else -> {
                val chars = o as CharSequence
                val text = chars.toString()
                val it = target as CareerSummaryPresenter
                it.currentId = text
                val summaryId = it.summaryStore.value.value
                // Emits true when the text differs from the summary store's current value: "abc"
                // against "abd" gives true, and a match gives false.
                it.visibilitySubject.accept(text != summaryId)
            }
        }
    }

    override fun inject(o: Any) {
        val frag = o as OthersCommentOptionFragment
        val comp = target as AppComponent
        // Base fragment injection runs first, before the fragment's own fields are set.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(frag, comp.dispatchingAndroidInjector())
        val dispatcher = comp.useCaseDispatcherProvider.get()
        // The provider is called once here and again on the next line, so the use case and the
        // fragment field can hold different dispatcher instances, depending on how the provider is
        // scoped.
        frag.commentSpamReportUseCase = ReportCommentUseCase(comp.postApiClient(), dispatcher)
        frag.useCaseDispatcher = comp.useCaseDispatcherProvider.get()
    }
}
