/*
 * Carries the CompanyValviLiaActivity into CompanyValviLiaActivityMembersInjector when its
 * subcomponent factory builds an injector.
 */
package app.news.inject

import net.dorviria.component.main.news.CompanyValviLiaActivity

public class CompanyValviLiaActivityHolder(
  public val activity: CompanyValviLiaActivity,
)
