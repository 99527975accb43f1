package app.injection3;

import dagger.android.AndroidInjector;

/**
 * Injector factory for the screens whose injectors take no factory of their own, chosen by id:
 * 6 ScoutMessageFragment, 7 TalteTecSecondActivity, 8 SendChatMessageWorker. (Ids 0 to 5 were the
 * screens whose first-commit factories the component now uses: UrlEditOrErrorDialogInjectorFactory,
 * SwitchingActivityInjectorFactory, AppComponentReference and BmModuleFactory.)
 */
public final class ScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final int id;

    public ScreenInjectorFactory(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.id) {
            case 6: return new ScoutMessageFragmentInjector(this.component,
                    new myPage.injection.ScoutMessageFragmentModule(
                            (net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment) instance));
            case 7: return new ActivityFragmentInjector(this.component,
                    new app.di.onboarding.TalteTecSecondHolder(
                            (net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity) instance));
            case 8: return new image.ImageEntitySaver(this.component);
            default: throw new AssertionError(this.id);
        }
    }
}
