package persondetaildi;

import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity;

/**
 * The activity component's entry point that fills the injected fields of a
 * LinkRequestWithEmailActivity.
 */
public interface LinkRequestWithEmailActivity_GeneratedInjector {
    void injectLinkRequestWithEmailActivity(LinkRequestWithEmailActivity activity);
}
