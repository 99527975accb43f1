/*
 * Injects a MemoTypeSelectFragment within the scope of a PersonDetailActivityInjector. The
 * fragment's AndroidInjector comes from createActivityInjector, the person id from the scoped
 * activity, and the common view-model entry from that injector's component.
 */
package app.injection3

import com.google.common.collect.ImmutableMap
import dagger.android.AndroidInjector
import net.dorviria.base.di.ViewModelFactory
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel

class MemoTypeSelectFragmentScopedInjector(
  val component: AppComponent,
  val scopedComponent: PersonDetailActivityInjector
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    // inject accepts Any, so an instance of any other type throws ClassCastException here.
    val memoTypeSelectFragment = instance as MemoTypeSelectFragment
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(memoTypeSelectFragment,
        scopedComponent.createActivityInjector())
    // A null personId on the scoped activity ends injection with NullPointerException.
    memoTypeSelectFragment.personId =
        scopedComponent.activityModule.activity.personId.also { dagger.internal.Preconditions.checkNotNull(it) }
    memoTypeSelectFragment.activityIntentResolver = component.intentResolverProvider.get()
    // The map has exactly two entries, and ImmutableMap.of throws IllegalArgumentException if
    // commonViewModelKey equals MemoTypeSelectViewModel::class.java.
    memoTypeSelectFragment.viewModelProvider = ViewModelFactory(ImmutableMap.of(
        scopedComponent.component.commonViewModelKey,
        scopedComponent.component.commonViewModelProvider,
        MemoTypeSelectViewModel::class.java,
        scopedComponent.memoTypeSelectViewModelFactory
    ))
  }
}
