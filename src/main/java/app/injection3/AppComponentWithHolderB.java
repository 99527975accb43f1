/*
 * Extends MutualAcquaintanceListDialogFragmentInjectorFactory and holds two fixed references set
 * once in the constructor: the app component and a ProfileCardDetailComponent.
 */
package app.injection3;

import app.persondetail.injection.MutualAcquaintanceListDialogFragmentInjectorFactory;

public final class AppComponentWithHolderB extends MutualAcquaintanceListDialogFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final ProfileCardDetailComponent holder;

    public AppComponentWithHolderB(AppComponent appComponent, ProfileCardDetailComponent holder) {
        this.appComponent = appComponent;
        this.holder = holder;
    }
}
