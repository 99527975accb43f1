package app.news.inject

import app.injection3.CompanyValviLiaActivityMembersInjector
import app.injection3.CompanyValviLiaSubcomponentFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.main.news.CompanyValviLiaActivity

/**
 * The concrete factory must also be a CompanyValviLiaSubcomponentFactoryImpl, and impl a
 * CompanyValviLiaActivity; otherwise a cast throws.
 */
public abstract class CompanyValviLiaSubcomponentFactory : AndroidInjector.Factory<Any?> {
  public override fun create(impl: Any?): AndroidInjector<Any?> {
    val holder = CompanyValviLiaActivityHolder(impl as CompanyValviLiaActivity)
    val _component = this as CompanyValviLiaSubcomponentFactoryImpl;
    return CompanyValviLiaActivityMembersInjector(
        _component.component,
        holder);
  }
}
