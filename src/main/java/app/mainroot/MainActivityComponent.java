package app.mainroot;

import net.dorviria.component.main.ui.main.root.MainActivity;

/**
 * The activity component's injector of MainActivity: Hilt_MainActivity casts the generated component to it and
 * has MainActivity's fields filled.
 */
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
