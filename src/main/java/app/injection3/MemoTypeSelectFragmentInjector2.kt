/*
 * Injects a MemoTypeSelectFragment within the scope of a FriendCardDetailInjector2. It takes the
 * fragment's AndroidInjector, person id and view-model providers from that scoped injector and its
 * parent, and the intent resolver from the app component.
 */
package app.injection3

import com.google.common.collect.ImmutableMap
import dagger.android.AndroidInjector
import net.dorviria.base.di.ViewModelFactory
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel

class MemoTypeSelectFragmentInjector2(
  val component: AppComponent,
  val scopedComponent: FriendCardDetailInjector2
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    // inject accepts Any, so an instance of any other type throws ClassCastException here.
    val memoTypeSelectFragment = instance as MemoTypeSelectFragment
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(memoTypeSelectFragment,
        scopedComponent.buildActivityInjector())
    // The person id comes from the scoped activity, and a null id ends injection with
    // NullPointerException.
    memoTypeSelectFragment.personId =
        scopedComponent.activityModule.activity.personId.also { dagger.internal.Preconditions.checkNotNull(it) }
    memoTypeSelectFragment.activityIntentResolver = component.intentResolverProvider.get()
    // The map has exactly two entries, and Guava's ImmutableMap.of throws IllegalArgumentException
    // if the parent's commonViewModelKey equals MemoTypeSelectViewModel::class.java.
    memoTypeSelectFragment.viewModelProvider = ViewModelFactory(ImmutableMap.of(
        scopedComponent.parent.commonViewModelKey,
        scopedComponent.parent.commonViewModelProvider,
        MemoTypeSelectViewModel::class.java,
        scopedComponent.memoTypeSelectViewModelFactory
    ))
  }
}
