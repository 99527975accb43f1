/*
 * Static setters that write each injected dependency straight into a package-visible field of a
 * ServiceMessageDetailActivity, overwriting any earlier value without checks.
 */
package net.dorviria.ui.news;

import app.actionlog.ActionLogSink;

import intents.FeatureProvider;

import app.environment.EnvironmentConfiguration;

import intent.IntentRouter;

import app.news.ServiceMessageRepository;

import app.db.PersonRepository;

/* Assigns the injected dependencies to ServiceMessageDetailActivity. */
public final class ServiceMessageDetailActivityInjector {

    /**
     * The ActionLogSink becomes the activity's actionLogger.
     */
    public static void setActionLogger(ServiceMessageDetailActivity obj, ActionLogSink actionLogger) {
        obj.actionLogger = actionLogger;
    }

    /**
     * The FeatureProvider is stored in a field named activityIntentResolver.
     */
    public static void setActivityIntentResolver(ServiceMessageDetailActivity obj, FeatureProvider featureProvider) {
        obj.activityIntentResolver = featureProvider;
    }

    /**
     * The EnvironmentConfiguration goes to the field of the same name.
     */
    public static void setEnvironmentConfiguration(ServiceMessageDetailActivity obj, EnvironmentConfiguration environmentConfiguration) {
        obj.environmentConfiguration = environmentConfiguration;
    }

    /**
     * The IntentRouter is stored as linkIntentFactory.
     */
    public static void setLinkIntentFactory(ServiceMessageDetailActivity obj, IntentRouter linkIntentFactory) {
        obj.linkIntentFactory = linkIntentFactory;
    }

    /**
     * The ServiceMessageRepository is stored as loadServiceMessageUseCase.
     */
    public static void setLoadServiceMessageUseCase(ServiceMessageDetailActivity obj, ServiceMessageRepository serviceMessageRepository) {
        obj.loadServiceMessageUseCase = serviceMessageRepository;
    }

    /**
     * The PersonRepository is stored as personDao.
     */
    public static void setPersonDao(ServiceMessageDetailActivity obj, PersonRepository personRepository) {
        obj.personDao = personRepository;
    }
}
