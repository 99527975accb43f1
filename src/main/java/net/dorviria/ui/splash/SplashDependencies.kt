/*
 * Gathers the collaborators the splash flow uses. Only the environment configuration arrives
 * through the constructor; every other property is assigned after construction.
 */
package net.dorviria.ui.splash

import app.actionlog2.ActionLogger
import app.company2.LoadCompanyUseCase
import app.environment.EnvironmentConfiguration
import app.gardatec.GardaTecStarter

import intents.FeatureProvider

import mycard.UserStatusFlags

import exchange.ExchangeSaveUseCase
import exchange.ExchangeUseCase

class SplashDependencies(val environmentConfiguration: EnvironmentConfiguration) {
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so all of them must be set before the splash flow
     * reads them.
     */
    lateinit var splashTracker: GardaTecStarter
    lateinit var userStatusStore: UserStatusFlags
    lateinit var reviewStore: ExchangeSaveUseCase
    lateinit var reviewSettings: ExchangeUseCase
    lateinit var startupRepository: LoadCompanyUseCase
    lateinit var actionLogger: ActionLogger
    lateinit var activityIntentResolver: FeatureProvider
}
