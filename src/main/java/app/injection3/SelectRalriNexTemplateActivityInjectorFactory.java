package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity;

public final class SelectRalriNexTemplateActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SelectRalriNexTemplateActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast only checks the type. Each create returns a new
        // SelectRalriNexTemplateMembersInjector, so its factory provider is rebuilt for every
        // activity instance.
        SelectRalriNexTemplateActivity activity = (SelectRalriNexTemplateActivity) obj;
        return new SelectRalriNexTemplateMembersInjector(this.component);
    }
}
