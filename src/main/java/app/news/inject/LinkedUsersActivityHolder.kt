/*
 * Carries the LinkedUsersActivity into LinkedUsersActivityInjector when
 * LinkedUsersSubcomponentFactory builds an injector.
 */
package app.news.inject

import net.dorviria.component.main.news.LinkedUsersActivity

public class LinkedUsersActivityHolder(
  public val activity: LinkedUsersActivity,
)
