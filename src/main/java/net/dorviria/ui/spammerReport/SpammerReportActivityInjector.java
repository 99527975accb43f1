/*
 * Static setter that stores the people API builder in SpammerReportActivity's package-visible
 * field, where sendReport reads it.
 */
package net.dorviria.ui.spammerReport;

import app.api.ApiBuilder;
import app.api.PeopleApi;

public final class SpammerReportActivityInjector {
    public static void setPeopleApiProvider(
            final SpammerReportActivity instance,
            final ApiBuilder<PeopleApi> apiBuilder
    ) {
        instance.peopleApiProvider = apiBuilder;
    }
}
