/*
 * Declares the single method that injects an EightApplication's dependencies.
 */
package app.injection3;

import net.dorviria.app.EightApplication;

public interface EightApplicationInjector {
    void inject(EightApplication app);
}
