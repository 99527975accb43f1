/*
 * Dagger-Android factory that wraps the activity in a holder and builds a
 * LinkedUsersActivityInjector from the app component.
 */
package app.news.inject

import app.injection3.AppComponentHolderL
import app.injection3.LinkedUsersActivityInjector
import dagger.android.AndroidInjector
import net.dorviria.component.main.news.LinkedUsersActivity

public abstract class LinkedUsersSubcomponentFactory : AndroidInjector.Factory<Any?> {
  public override fun create(impl: Any?): AndroidInjector<Any?> {
    val holder = LinkedUsersActivityHolder(impl as LinkedUsersActivity)
    // The concrete subclass must implement AppComponentHolderL and impl must be a
    // LinkedUsersActivity, or create throws.
    val _component = this as AppComponentHolderL;
    return LinkedUsersActivityInjector(
        _component.appComponent,
        holder);
  }
}
