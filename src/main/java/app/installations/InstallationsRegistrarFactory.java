/*
 * Component factory that passes the supplied record to FirebaseInstallationsRegistrar's static
 * builder and returns the object it creates.
 */
package app.installations;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentFactory;
import components.EducationalRecord;

public final class InstallationsRegistrarFactory implements ComponentFactory {
    @Override
    public final Object create(EducationalRecord nordaTor) {
        return FirebaseInstallationsRegistrar.a(nordaTor);
    }
}
