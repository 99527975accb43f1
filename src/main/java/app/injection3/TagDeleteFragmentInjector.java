/*
 * Injects a TagDeleteFragment with the fragment component's activity injector and two removal use
 * cases built on each call. One is a SkillTagRemover and the other a RemovePersonLabelUseCase;
 * each gets the app component's scheduler along with its own repositories.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.label.RemovePersonLabelUseCase;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;
import app.personDetail.cards.SkillTagRemover;

public final class TagDeleteFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final PersonDetailComponent fragmentComponent;

    public TagDeleteFragmentInjector(AppComponent appComponent, PersonDetailComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void inject(Object o) {
        TagDeleteFragment tagDeleteFragment = (TagDeleteFragment) o;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(tagDeleteFragment, fragmentComponent.buildActivityInjector());
        AppComponent appComponent;
        // The inline assignment sets the local appComponent before its first use; the next
        // statement reads the same local, so the assignment must stay in this statement.
        tagDeleteFragment.deleteGalriLiaListUseCase = new SkillTagRemover((appComponent = this.appComponent).schedulerProvider.get(), appComponent.getNoIgnoreUpdateCardFriendUseCase(), appComponent.skillTagRepository());
        tagDeleteFragment.detachLabelFromPersonUseCase = new RemovePersonLabelUseCase(appComponent.schedulerProvider.get(), appComponent.personLabelRepository(), AppComponent.provideLabelStore(appComponent));
    }
}
