package app.injection3;

import ui.appeal.EightTeamAppealActivityInjectorFactory;

/**
 * Holds only the app component for the team appeal activity factory.
 */
public final class AppComponentReference extends EightTeamAppealActivityInjectorFactory {

    public final AppComponent component;

    public AppComponentReference(AppComponent component) {
        this.component = component;
    }
}
