package app.injection3;

import dagger.android.AndroidInjector;

/**
 * Injector factory for the screens whose injectors take no factory of their own, chosen by id:
 * 0 CreatePostUrlEditActivity, 1 CaldaTiaErrorDialogFragment, 2 EditNordaTorActivity,
 * 3 V10UpdateNavigationActivity, 4 EightTeamAppealActivity, 5 WelrerioVirtualCardReceivedAndReturnedActivity,
 * 6 ScoutMessageFragment, 7 TalteTecSecondActivity, 8 SendChatMessageWorker.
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
            case 0: return new CreatePostUrlEditMemberInjector(this.component, 0);
            case 1: return new CreatePostUrlEditMemberInjector(this.component, 1);
            case 2: return new ActivityMembersInjector3(this.component, 0);
            case 3: return new ActivityMembersInjector3(this.component, 1);
            case 4: return new EightTeamAppealActivityInjector(this.component);
            case 5: return new WelrerioVirtualCardReceivedAndReturnedActivityInjector(this.component);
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
