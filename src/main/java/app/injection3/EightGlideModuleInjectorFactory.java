/*
 * Returns a new EightGlideModuleInjector of kind 0 for each module. The superclass is app.glide's
 * class of that simple name; the unqualified name in create means this package's injector.
 */
package app.injection3;


import net.dorviria.net.glide.EightGlideModule;

import dagger.android.AndroidInjector;

public final class EightGlideModuleInjectorFactory extends app.glide.EightGlideModuleInjector {
    public final AppComponent component;

    public EightGlideModuleInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Kind 0 selects the EightGlideModule branch of EightGlideModuleInjector, matching the parameter
     * here.
     */
    @Override
    public final AndroidInjector create(EightGlideModule obj) {
        EightGlideModule eightGlideModule = obj;
        return new EightGlideModuleInjector(this.component, 0);
    }
}
