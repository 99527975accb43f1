/*
 * Injects TagDeleteFragment with the ProfileCardDetailComponent's fragment injector and two
 * removal use cases built from the app component, a SkillTagRemover and a
 * RemovePersonLabelUseCase.
 */
package app.injection3;

import app.label.RemovePersonLabelUseCase;
import app.personDetail.cards.SkillTagRemover;
import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentInjector2 implements AndroidInjector {
    public final AppComponent component;
    public final ProfileCardDetailComponent profileCardDetailComponent;

    public TagDeleteFragmentInjector2(AppComponent appComponent, ProfileCardDetailComponent profileCardDetailComponent) {
        this.component = appComponent;
        this.profileCardDetailComponent = profileCardDetailComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        TagDeleteFragment tagDeleteFragment = (TagDeleteFragment) obj;
        // The fragment's injector comes from the enclosing profile card detail component rather
        // than from the app component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(tagDeleteFragment, this.profileCardDetailComponent.fragmentInjector());
        AppComponent appComponent = this.component;
        tagDeleteFragment.deleteGalriLiaListUseCase = new SkillTagRemover(appComponent.useCaseExecutorProvider.get(), appComponent.galriLiaDataSource(), appComponent.galriLiaApi());
        // Each use case fetches the executor from the provider separately, and both are built new
        // on every inject.
        tagDeleteFragment.detachLabelFromPersonUseCase = new RemovePersonLabelUseCase(appComponent.useCaseExecutorProvider.get(), appComponent.labelApi(), AppComponent.labelRepository(appComponent));
    }
}
