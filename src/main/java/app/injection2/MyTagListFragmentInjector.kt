/*
 * Fills a tag-list fragment's fields from three objects held untyped: an app component, a host
 * subcomponent and a fragment module. Inject first hands the fragment the subcomponent's injector,
 * then builds an adapter and a label deleter from the component's providers and copies in the
 * rest.
 */
package app.injection2

import app.injection3.AppComponent
import app.injection3.MyTagListHostSubcomponent
import app.label2.LabelDeleter
import dagger.android.AndroidInjector
import java.io.IOException
import java.util.ArrayList
import label.MyTagListFragmentModule
import label.selection.LabelItemList
import net.dorviria.component.label.ui.search.MyTagListFragment
import net.dorviria.component.label.ui.search.MyTaggingItemAdapter

/**
 * The constructor fixes the field types that inject casts back.
 */
class MyTagListFragmentInjector : AndroidInjector<Any?> {

    val owner: Any?
    val args: Any?
    val tag: Any?

    constructor(args: AppComponent, tag: MyTagListHostSubcomponent, owner: MyTagListFragmentModule) {
        this.args = args
        this.tag = tag
        this.owner = owner
    }

    override fun inject(instance: Any?) {
        val instance = (instance as MyTagListFragment)
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, (tag as MyTagListHostSubcomponent).createInjector())

        val app = (args as AppComponent)
        // Each inject builds a new adapter over a fresh label list, and binds it to the fragment
        // taken from the module, not to the instance being injected.
        instance.myTaggingItemAdapter = MyTaggingItemAdapter(
            app.appContext(),
            LabelItemList(app.labelDaoProvider.get()),
            (owner as MyTagListFragmentModule).fragment,
        )
        instance.activityIntentResolver = app.activityIntentResolver.get()
        // A new deleter is built on every inject from the shared executor, the tag API builder and
        // both DAO holders.
        instance.deleteLabelUseCase = LabelDeleter(
            app.useCaseExecutor.get(),
            app.tagApiBuilder(),
            AppComponent.provideLabelDaoHolder(app),
            AppComponent.provideLabellingDaoHolder(app),
        )
        instance.actionLogger = AppComponent.provideActionLogger(app)
    }
}
