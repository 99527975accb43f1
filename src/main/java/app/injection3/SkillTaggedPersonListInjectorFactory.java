/*
 * Makes a SkillTaggedPersonListFragmentInjector for each SkillTaggedPersonListFragment from the
 * app component and the SkillTaggedPersonListInjector kept here. Every injector from one factory
 * shares that dependency, and other objects fail the cast with ClassCastException.
 */
package app.injection3;

import dagger.android.AndroidInjector;

import net.dorviria.component.label.ui.search.SkillTaggedPersonListFragment;

public final class SkillTaggedPersonListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final SkillTaggedPersonListInjector dependency;

    public SkillTaggedPersonListInjectorFactory(AppComponent appComponent, SkillTaggedPersonListInjector skillTaggedPersonListInjector) {
        this.component = appComponent;
        this.dependency = skillTaggedPersonListInjector;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        SkillTaggedPersonListFragment skillTaggedPersonListFragment = (SkillTaggedPersonListFragment) obj;
        return new SkillTaggedPersonListFragmentInjector(this.component, this.dependency);
    }
}
