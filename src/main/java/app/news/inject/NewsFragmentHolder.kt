/*
 * Carries the NewsFragment into NewsFragmentInjector when NewsSubcomponentFactory builds an
 * injector.
 */
package app.news.inject

import net.dorviria.component.main.news.NewsFragment

public class NewsFragmentHolder(
  public val newsFragment: NewsFragment,
)
