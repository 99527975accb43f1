package app.injection3;

import app.di.companydetail.FenraBexPositiveReactionDialogFragmentInjectorFactory;

/**
 * Holds the app component and the activity subcomponent for the company detail factory, which
 * reads them as appComponent and activitySubcomponent.
 */
public final class ComponentWithHolderReference extends FenraBexPositiveReactionDialogFragmentInjectorFactory {

    public final AppComponent appComponent;

    public final ActivitySubcomponentImpl activitySubcomponent;

    public ComponentWithHolderReference(
            AppComponent component, ActivitySubcomponentImpl holder) {
        this.appComponent = component;
        this.activitySubcomponent = holder;
    }
}
