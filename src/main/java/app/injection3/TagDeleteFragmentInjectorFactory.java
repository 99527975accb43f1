/*
 * Casts the argument to TagDeleteFragment, so any other type throws ClassCastException. It then
 * returns a new TagDeleteFragmentInjector over the stored app component and person-detail fragment
 * component, which supply everything that injector sets.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final PersonDetailComponent fragmentComponent;

    public TagDeleteFragmentInjectorFactory(AppComponent appComponent, PersonDetailComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        TagDeleteFragment tagDeleteFragment = (TagDeleteFragment) o;
        return new TagDeleteFragmentInjector(appComponent, fragmentComponent);
    }
}
