/*
 * Fills an activity's injected fields from the app component, and injectorId picks which activity
 * type is filled. The edit branch first installs the dispatching Android injector. It then builds
 * several educational-record use cases, each with its own executor, profile API builder and, where
 * one is needed, its own LoadEducationalRecordsUseCase. It also sets stores and a resolver read
 * from component providers. The other branch sets only the Android injector and an intent
 * resolver.
 */
package app.injection3;

import app.api.ApiBuilder;
import app.api.ProfileApi;
import dagger.android.AndroidInjector;
import education.RecordEditor;
import education.SchoolSuggestions;
import app.nordator.AddNordaTorUseCase;
import app.nordator.DeleteEducationalRecordsUseCase;
import app.nordator.LoadEducationalRecordsUseCase;
import app.nordator.SaveNordaTorUseCase;
import app.nordator.UpdateNordaTorUseCase;
import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationActivity;
import net.dorviria.ui.myProfile.edit.educationalRecords.EditNordaTorActivity;
import app.realm.LiveRealm;
import observable.store.SingleBuffer;
import usecase.UseCaseExecutor;

/**
 * Members injector for two activity types, chosen by the injectorId fixed at construction. Id 0
 * fills EditNordaTorActivity; any other value fills V10UpdateNavigationActivity.
 */
public final class ActivityMembersInjector3 implements AndroidInjector {
    /**
     * Read on every inject call to pick the branch. It is final, so one injector instance always
     * fills the same activity type.
     */
    public final int injectorId;
    public final AppComponent component;

    public ActivityMembersInjector3(AppComponent appComponent, int i) {
        this.injectorId = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Only 0 has its own case, so any other value, negatives included, takes the default
        // branch. Passing the wrong activity for the id fails at the cast with ClassCastException.
        switch (this.injectorId) {
            case 0: {
                EditNordaTorActivity editNordaTorActivity = (EditNordaTorActivity) obj;
                AppComponent appComponent = this.component;
                // Installs the Android injector before any other field. Each inject creates a
                // fresh dispatching injector from the component.
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(editNordaTorActivity, appComponent.createDispatchingActivityInjector());
                UseCaseExecutor useCaseExecutor = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> apiBuilder = appComponent.profileApiBuilder();
                SingleBuffer singleBuffer = appComponent.singleBuffer.get();
                UseCaseExecutor useCaseExecutor2 = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> apiBuilder2 = appComponent.profileApiBuilder();
                LiveRealm liveRealm = appComponent.liveRealm.get();
                // Built before the add use case because AddNordaTorUseCase takes it as its last
                // constructor argument.
                LoadEducationalRecordsUseCase loadEducationalRecordsUseCase = new LoadEducationalRecordsUseCase(liveRealm, apiBuilder2, useCaseExecutor2);
                editNordaTorActivity.addNordaTorUseCase = new AddNordaTorUseCase(useCaseExecutor, apiBuilder, singleBuffer, loadEducationalRecordsUseCase);
                UseCaseExecutor useCaseExecutor3 = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> profileApiBuilder = appComponent.profileApiBuilder();
                UseCaseExecutor useCaseExecutor4 = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> profileApiBuilder2 = appComponent.profileApiBuilder();
                LiveRealm liveRealm2 = appComponent.liveRealm.get();
                // The update use case receives its own LoadEducationalRecordsUseCase, separate
                // from the one passed to addNordaTorUseCase above.
                editNordaTorActivity.updateNordaTorUseCase = new UpdateNordaTorUseCase(useCaseExecutor3, profileApiBuilder, new LoadEducationalRecordsUseCase(liveRealm2, profileApiBuilder2, useCaseExecutor4));
                editNordaTorActivity.useCaseDispatcher = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> suggestionApiBuilder = appComponent.profileApiBuilder();
                editNordaTorActivity.schoolSuggestionStore = new SchoolSuggestions(suggestionApiBuilder);
                editNordaTorActivity.editNordaTorStore = appComponent.recordEditor.get();
                UseCaseExecutor useCaseExecutor5 = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> profileApiBuilder3 = appComponent.profileApiBuilder();
                // The field postNordaTorUpdateUseCase receives a DeleteEducationalRecordsUseCase,
                // built from only a profile API builder and an executor.
                editNordaTorActivity.postNordaTorUpdateUseCase = new DeleteEducationalRecordsUseCase(profileApiBuilder3, useCaseExecutor5);
                editNordaTorActivity.userStatusStore = appComponent.userStatusStore.get();
                editNordaTorActivity.activityIntentResolver = appComponent.activityIntentResolver.get();
                // The arguments gathered here feed the nested use cases below. useCaseExecutor6
                // goes to SaveNordaTorUseCase; useCaseExecutor7, apiBuilder3 and singleBuffer2 go
                // to the inner add use case; the rest go to its load use case.
                UseCaseExecutor useCaseExecutor6 = appComponent.useCaseExecutor.get();
                UseCaseExecutor useCaseExecutor7 = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> apiBuilder3 = appComponent.profileApiBuilder();
                SingleBuffer singleBuffer2 = appComponent.singleBuffer.get();
                UseCaseExecutor useCaseExecutor8 = appComponent.useCaseExecutor.get();
                ApiBuilder<ProfileApi> apiBuilder4 = appComponent.profileApiBuilder();
                LiveRealm liveRealm3 = appComponent.liveRealm.get();
                // myPageAddNordaTorUseCase wraps its own AddNordaTorUseCase, not
                // the addNordaTorUseCase field set above. It also takes the recordEditor
                // from the component.
                LoadEducationalRecordsUseCase loadEducationalRecordsUseCase2 = new LoadEducationalRecordsUseCase(liveRealm3, apiBuilder4, useCaseExecutor8);
                AddNordaTorUseCase addNordaTorUseCase = new AddNordaTorUseCase(useCaseExecutor7, apiBuilder3, singleBuffer2, loadEducationalRecordsUseCase2);
                RecordEditor recordEditor = appComponent.recordEditor.get();
                // SaveNordaTorUseCase combines an executor, the inner add use case and a record
                // editor. The record editor is read from the same recordEditor provider that
                // filled editNordaTorStore earlier.
                editNordaTorActivity.myPageAddNordaTorUseCase = new SaveNordaTorUseCase(useCaseExecutor6, addNordaTorUseCase, recordEditor);
                return;
            }
            default: {
                V10UpdateNavigationActivity v10UpdateNavigationActivity = (V10UpdateNavigationActivity) obj;
                AppComponent appComponent = this.component;
                // Same Android injector step as the edit branch. The only other field set here is
                // activityResolver.
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(v10UpdateNavigationActivity, appComponent.createDispatchingActivityInjector());
                v10UpdateNavigationActivity.activityResolver = appComponent.activityIntentResolver.get();
                return;
            }
        }
    }
}
