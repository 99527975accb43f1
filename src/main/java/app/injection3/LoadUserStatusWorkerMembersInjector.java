/*
 * Fills a LoadUserStatusWorker's loadUserStatusUseCase from the app component's static
 * userStatusSyncUseCase helper. This is the only field it sets, and it installs no Android
 * injector.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.LoadUserStatusWorker;

public final class LoadUserStatusWorkerMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public LoadUserStatusWorkerMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((LoadUserStatusWorker) obj).loadUserStatusUseCase = AppComponent.userStatusSyncUseCase(this.component);
    }
}
