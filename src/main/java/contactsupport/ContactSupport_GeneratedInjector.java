package contactsupport;

import net.dorviria.component.myPage.ui.settings.setUserId.contactSupport.ContactSupportActivity;

/**
 * The activity component's entry point that fills the injected fields of a
 * ContactSupportActivity.
 */
public interface ContactSupport_GeneratedInjector {
    void inject(ContactSupportActivity activity);
}
