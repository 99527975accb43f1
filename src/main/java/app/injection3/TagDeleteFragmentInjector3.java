/*
 * Injects a TagDeleteFragment: the Dagger Android injector comes from the
 * TagDeleteHostSubcomponent's createActivityInjector, while both removal use cases are built new
 * on each call from the app component's dispatcher, API providers and repositories.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.label.RemovePersonLabelUseCase;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;
import app.personDetail.cards.SkillTagRemover;

public final class TagDeleteFragmentInjector3 implements AndroidInjector {
    public final AppComponent component;
    public final TagDeleteHostSubcomponent injectorHelper;

    public TagDeleteFragmentInjector3(AppComponent component, TagDeleteHostSubcomponent injectorHelper) {
        this.component = component;
        this.injectorHelper = injectorHelper;
    }

    @Override
    public final void inject(Object obj) {
        TagDeleteFragment tagDeleteFragment = (TagDeleteFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(tagDeleteFragment, this.injectorHelper.createActivityInjector());
        // Skill tag removal goes through the general apiProvider, whereas label detachment uses
        // labelApiProvider and the label repository.
        tagDeleteFragment.deleteGalriLiaListUseCase = new SkillTagRemover(this.component.dispatcher.get(), this.component.apiProvider(), this.component.skillTaggingsRepository());
        tagDeleteFragment.detachLabelFromPersonUseCase = new RemovePersonLabelUseCase(this.component.dispatcher.get(), this.component.labelApiProvider(), AppComponent.labelRepositoryOf(this.component));
    }
}
