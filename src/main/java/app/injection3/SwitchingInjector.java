/*
 * Implements a member injector and a Gson object constructor in one class. inject picks one of
 * three targets by switch id: 0 for EditChatTemplateActivity, 1 for
 * ProcessFirebaseMessagingWorker, and any other value for UploadProfileCardSteppingActivity.
 * construct ignores the id and allocates an instance of the stored class through Gson's
 * UnsafeAllocator.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker;
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity;

/**
 * This one class serves two roles. As an injector, the component must be an AppComponent. For construct(),
 * the component must be a Class.
 */
public final class SwitchingInjector implements AndroidInjector, com.google.gson.internal.ObjectConstructor {
    public final int switchId;
    /**
     * Each method casts it on every call, so a mismatch shows up as ClassCastException only when
     * that method runs.
     */
    public final Object component;

    public SwitchingInjector(Object obj, int switchId) {
        this.switchId = switchId;
        this.component = obj;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object obj) {
        switch (this.switchId) {
            case 0:
                EditChatTemplateActivity editChatTemplateActivity = (EditChatTemplateActivity) obj;
                AppComponent appComponent = (AppComponent) this.component;
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(editChatTemplateActivity, appComponent.createDispatchingActivityInjector());
                editChatTemplateActivity.eightSharedPreferences = appComponent.eightSharedPreferences();
                editChatTemplateActivity.chatTemplate = appComponent.chatTemplateProvider.get();
                editChatTemplateActivity.actionLogger = AppComponent.actionLogger(appComponent);
                return;
            case 1:
                // The worker gets no dispatching injector, only plain fields taken from the
                // component.
                ProcessFirebaseMessagingWorker processFirebaseMessagingWorker = (ProcessFirebaseMessagingWorker) obj;
                AppComponent appComponent2 = (AppComponent) this.component;
                processFirebaseMessagingWorker.context = appComponent2.getAppContext();
                processFirebaseMessagingWorker.notificationRouter = appComponent2.notificationRouterProvider.get();
                processFirebaseMessagingWorker.activityIntentResolver = appComponent2.activityIntentResolverProvider.get();
                processFirebaseMessagingWorker.personDao = appComponent2.personDaoProvider.get();
                processFirebaseMessagingWorker.elvaRenEventDispatcher = appComponent2.elvaRenEventDispatcherProvider.get();
                return;
            default:
                // This activity receives only the dispatching injector; no other field is set.
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((UploadProfileCardSteppingActivity) obj, ((AppComponent) this.component).createDispatchingActivityInjector());
                return;
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        Class cls = (Class) this.component;
        try {
            // UnsafeAllocator creates the object without running any constructor, so its fields
            // keep default values such as null, 0 and false.
            return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e);
        }
    }
}
