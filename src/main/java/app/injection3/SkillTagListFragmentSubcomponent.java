/*
 * Injects a SkillTagListFragment's Android injector, tag adapter, intent resolver, action logger
 * and summary sync use case. The Android injector and the shared value come from fragmentModule.
 * The fragment reference the adapter needs comes from moduleProvider. Everything else comes from
 * the app component.
 */
package app.injection3;

import app.api.ApiBuilder;
import app.api.SkillTagApi;
import dagger.android.AndroidInjector;
import label.SkillTagListFragmentModule;
import net.dorviria.component.label.ui.search.SkillTagListFragment;
import net.dorviria.component.label.ui.search.GalriLiaItemAdapter;
import app.skilltag.GalriLiaSummarySyncUseCase;
import app.tagging.GalriLiaList;

public final class SkillTagListFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityInjectorComponent2 fragmentModule;

  public final SkillTagListFragmentModule moduleProvider;

  public SkillTagListFragmentSubcomponent(AppComponent appComponent,
      ActivityInjectorComponent2 fragmentModule, SkillTagListFragmentModule moduleProvider) {
    this.appComponent = appComponent;
    this.fragmentModule = fragmentModule;
    this.moduleProvider = moduleProvider;
  }

  @Override
  public final void inject(Object arg0) {
    // The cast throws ClassCastException for any argument that is not a SkillTagListFragment.
    SkillTagListFragment fragment = (SkillTagListFragment) arg0;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentModule.createInjector());
    // The adapter's list and the sync use case below each call sharedValueProvider.get()
    // separately; whether both receive one object depends on how that provider is scoped.
    fragment.galriLiaItemAdapter = new GalriLiaItemAdapter(appComponent.getAppContext(),
        new GalriLiaList(appComponent.getAppContext(), fragmentModule.sharedValueProvider.get())
        , appComponent.createImageLoader(), moduleProvider.getFragment());
    fragment.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
    fragment.actionLogger = AppComponent.createActionLogger(appComponent);
    // ApiBuilder pairs the SkillTagApi class with the API client builder and the error handler,
    // and the use case runs on the shared executor.
    fragment.loadGalriLiaSummaryUseCase =
        new GalriLiaSummarySyncUseCase(
            appComponent.useCaseExecutorProvider.get(),
            new ApiBuilder<SkillTagApi>(appComponent.createApiClientBuilder(),
                SkillTagApi.class, appComponent.errorHandlerProvider.get()),
            fragmentModule.sharedValueProvider.get());
  }
}
