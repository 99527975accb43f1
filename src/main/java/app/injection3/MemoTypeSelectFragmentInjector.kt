/*
 * Fills a MemoTypeSelectFragment from its ProfileCardDetailComponent. The person id comes from the
 * hosting activity's holder and the intent resolver from the app component. The ViewModelFactory
 * gets a map from the component's providers.
 */
package app.injection3

import dagger.android.AndroidInjector
import com.google.common.collect.ImmutableMap
import net.dorviria.base.di.ViewModelFactory
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel
import providers.ModuleHelpers

class MemoTypeSelectFragmentInjector (val component: AppComponent, val fragmentComponent: ProfileCardDetailComponent) :
    AndroidInjector<Any> {
    override fun inject(obj: Any) {
        val fragment = obj as MemoTypeSelectFragment
        val memoTypeSelectFragmentComponent = this.fragmentComponent
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, memoTypeSelectFragmentComponent.injector())
        val memoTypeSelectFragmentModule = memoTypeSelectFragmentComponent.activityHolder.activity
        val personId = memoTypeSelectFragmentModule.personId
        ModuleHelpers.checkProvidesNotNull(personId)
        // The `!!` throws if the activity holder has no personId, so the fragment cannot be
        // injected without one.
        fragment.personId = personId!!
        fragment.activityIntentResolver = this.component.intentResolverProvider.get()
        val appComponent = memoTypeSelectFragmentComponent.parent
        appComponent.stabilityMarker
        // ImmutableMap.of with four arguments builds a two-entry map: mapProvider maps to
        // injectorMapProvider, and MemoTypeSelectViewModel's class maps to viewModelMap. A
        // duplicate key would make it throw IllegalArgumentException.
        fragment.viewModelProvider=ViewModelFactory(ImmutableMap.of(appComponent.mapProvider,appComponent.injectorMapProvider,MemoTypeSelectViewModel::class.java,memoTypeSelectFragmentComponent.viewModelMap))
    }
}
