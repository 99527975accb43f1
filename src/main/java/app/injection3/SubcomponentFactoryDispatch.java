/*
 * Each create call checks the target against the branch chosen by id and returns a new injector
 * built from AppComponent alone; in neither branch is the target passed into it.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment;
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity;

/**
 * One class serves two targets, chosen by id. 0 gives EditRalriNexActivity; any other value
 * gives PririVexDialogFragment.
 */
public final class SubcomponentFactoryDispatch implements AndroidInjector.Factory {
    // Selects which injector this factory creates.
    public final int id;

    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        switch (id) {
            case 0:
                {
                    // With id 0, any target that is not an EditRalriNexActivity throws
                    // ClassCastException here.
                    EditRalriNexActivity activity = (EditRalriNexActivity) o;
                    return new EditRalriNexMembersInjector(this.component);
                }
            default:
                {
                    // Every non-zero id, such as 1 or -3, lands here, and a wrong target type
                    // fails at this cast.
                    PririVexDialogFragment fragment = (PririVexDialogFragment) o;
                    return new PririVexFragmentInjector(this.component);
                }
        }
    }

    public SubcomponentFactoryDispatch(AppComponent component, int id) {
        this.id = id;
        this.component = component;
    }
}
