/*
 * Dagger-Android factory that wraps a NewsFragment in a holder and builds a NewsFragmentInjector
 * from the app component and personal info module.
 */
package app.news.inject

import app.injection3.NewsFragmentInjector
import app.injection3.PersonalInfoSubcomponentBase
import dagger.android.AndroidInjector
import net.dorviria.component.main.news.NewsFragment

public abstract class NewsSubcomponentFactory : AndroidInjector.Factory<Any?> {
  public override fun create(impl: Any?): AndroidInjector<Any?> {
    val holder = NewsFragmentHolder(impl as NewsFragment)
    // The concrete subclass must be a PersonalInfoSubcomponentBase and impl a NewsFragment, or
    // create throws.
    val _component = this as PersonalInfoSubcomponentBase;
    return NewsFragmentInjector(
        _component.appComponent,
        _component.personalInfoModule,
        holder);
  }
}
