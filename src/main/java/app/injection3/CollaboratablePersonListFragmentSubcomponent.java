/*
 * Factory whose every create call builds a new SkillTaggedCollaboratablePersonListInjector from
 * the stored app component and skill-tag module, whatever instance is passed.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class CollaboratablePersonListFragmentSubcomponent implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final SkillTaggedPersonListInjector skillTagModule;

  public CollaboratablePersonListFragmentSubcomponent(
      AppComponent appComponent,
      SkillTaggedPersonListInjector skillTagModule) {
    this.appComponent = appComponent;
    this.skillTagModule = skillTagModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    return new SkillTaggedCollaboratablePersonListInjector(
        appComponent, skillTagModule);
  }
}
