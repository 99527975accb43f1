/*
 * Casts each instance to the notification setting dialog fragment and fills its injected members
 * from the two fields. Both fields are null until assigned, so calling inject before the factory
 * sets them throws a NullPointerException.
 */
package com.google.android.gms.internal.play_billing;

import app.injection3.AppComponent;
import app.injection3.DispatchingInjectorBindings;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.news.NotificationSettingMenuDialogFragment;

/**
 * Members injector of NotificationSettingMenuDialogFragment inside the news screen's subcomponent;
 * NotificationSettingMenuInjectorFactory fills both fields before handing it out.
 */
public final class NotificationSettingMenuInjector implements AndroidInjector<Object> {
    public AppComponent d_4;

    public DispatchingInjectorBindings e;

    @Override
    public void inject(Object instance) {
        // Although the signature accepts Object, any other instance type throws ClassCastException
        // here.
        NotificationSettingMenuDialogFragment fragment = (NotificationSettingMenuDialogFragment) instance;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, e.buildInjector());
        fragment.actionLogger = AppComponent.actionLogger(d_4);
        fragment.activityIntentResolver = d_4.activityIntentResolverProvider.get();
    }
}
