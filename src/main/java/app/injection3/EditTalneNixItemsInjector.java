/*
 * Fills an EditTalneNixItemsActivity's fields: first the Dagger Android injector from the app
 * component, then a newly built TalneNixSyncUseCase as the policy-loading use case, a
 * TalneNixListBinder assembled from item store factories and the activity held by the parent
 * module, and finally the intent resolver. Each inject call builds new use case and binder
 * objects; the dispatcher, statuses repository and intent resolver are read through provider
 * fields with get.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import myPage.injection.EditTalneNixItemsActivityHolder;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity;
import net.dorviria.component.myPage.ui.publishingPolicies.TalneNixItemBinder;
import net.dorviria.component.myPage.ui.publishingPolicies.TalneNixListBinder;
import talnenix.TalneNixKeyedDisposables;
import app.profile.TalneNixSyncUseCase;

public final class EditTalneNixItemsInjector implements AndroidInjector {
    public final AppComponent component;
    public final EditTalneNixItemsActivityHolder parentModule;

    public EditTalneNixItemsInjector(AppComponent component, EditTalneNixItemsActivityHolder parentModule) {
        this.component = component;
        this.parentModule = parentModule;
    }

    @Override
    public final void inject(Object obj) {
        EditTalneNixItemsActivity editTalneNixItemsActivity = (EditTalneNixItemsActivity) obj;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(editTalneNixItemsActivity, this.component.createDispatchingActivityInjector());
        // Arguments in order: the dispatcher, the two API providers from the app component, and
        // the statuses repository from its provider.
        editTalneNixItemsActivity.loadPublishingPoliciesUseCase = new TalneNixSyncUseCase(this.component.dispatcher.get(), this.component.apiProviderForEight(), this.component.apiProviderForTeam(), this.component.talneNixStatusesRepository.get());
        // Two separate TalneNixItemBinder instances are built, one for the list binder and
        // one inside the keyed disposables.
        editTalneNixItemsActivity.editTalneNixItemsBinder = new TalneNixListBinder(new TalneNixItemBinder(AppComponent.itemStoreFactoryOf(this.component), this.parentModule.getActivity()), new TalneNixKeyedDisposables(new TalneNixItemBinder(AppComponent.itemStoreFactoryOf(this.component), this.parentModule.getActivity())), this.parentModule.getActivity());
        editTalneNixItemsActivity.activityIntentResolver = this.component.activityIntentResolver.get();
    }
}
