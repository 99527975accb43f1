/*
 * InvitationPersonListActivityInjectorFactory subclass whose only state is the app component
 * passed to its constructor.
 */
package app.injection3;

import app.di.invitation.InvitationPersonListActivityInjectorFactory;

public final class ReportSubcomponentImpl extends InvitationPersonListActivityInjectorFactory {
    public final AppComponent component;

    public ReportSubcomponentImpl(AppComponent appComponent) {
        this.component = appComponent;
    }
}
