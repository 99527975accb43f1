/*
 * Injects a SearchPersonInitialFragment from three sources: the app component for shared services,
 * an AppActivityInjector for the activity-scoped pieces, and the fragment module for the fragment
 * itself. The adapter gets two binders, one for user rows and one for skill tags. Each binder
 * builds its own ProfileIconBinder from the same image loader and icon cache accessors.
 */
package app.injection3

import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.binding2.BinderHolder
import app.cardimage.CardImageLoader
import com.google.common.collect.ImmutableMap
import app.ui.aldanor.ActivityUserTapListener
import app.ui.aldanor.UserListItemBinder2
import dagger.android.AndroidInjector
import net.dorviria.base.di.ViewModelFactory
import net.dorviria.component.search.ui.initial.SearchPersonInitialAdapter
import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment
import net.dorviria.component.search.ui.initial.SearchPersonInitialViewModel
import net.dorviria.component.search.ui.initial.SearchPersonSkillTagBinder
import search.ui.injection.SearchPersonInitialFragmentModule

class SearchPersonInitialInjector(
    val component: AppComponent,
    val scopedComponent: AppActivityInjector,
    val module: SearchPersonInitialFragmentModule
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    with(instance as SearchPersonInitialFragment) {
      // The fragment's AndroidInjector comes from the activity-scoped injector, not from the app
      // component.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(this, scopedComponent.createDispatchingActivityInjector())
      // Keys must be distinct: ImmutableMap.of throws IllegalArgumentException if
      // commonViewModelKey equals SearchPersonInitialViewModel::class.java.
      viewModelFactory = ViewModelFactory(ImmutableMap.of(
          scopedComponent.component.commonViewModelKey,
          scopedComponent.component.commonViewModelProvider,
          SearchPersonInitialViewModel::class.java,
          scopedComponent.initialViewModelProvider
      ))
      // The row binder's listener pairs the activity-scoped sharedObjectProvider with the
      // component's intent resolver. Card images load through the application context and the
      // image loader.
      adapter = SearchPersonInitialAdapter(BinderHolder(
          UserListItemBinder2(
              ActivityUserTapListener(
                  scopedComponent.sharedObjectProvider,
                  component.intentResolverProvider.get()
              ),
              CardImageLoader(
                  component.appContext(),
                  component.eightImageLoader()
              ),
              DepartmentTitleHolderBinder(),
              component.actionLogger(),
              ProfileIconBinder(
                  component.eightImageLoader(),
                  component.profileIconCacheFlowSource()
              )
          )
      ), SearchPersonSkillTagBinder(
          ProfileIconBinder(
              component.eightImageLoader(),
              component.profileIconCacheFlowSource()
          ),
          module.fragment,
          component.actionLogger()
      ))
      // intentResolverProvider.get() is called again here for the fragment's own field, separate
      // from the call inside ActivityUserTapListener.
      intentResolver = component.intentResolverProvider.get()
    }
  }
}
