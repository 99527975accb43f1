/*
 * Bundles the collaborators used for splash startup as read-only constructor properties. Unlike
 * SplashDependencies, every value must be supplied when the object is built, and none can be
 * reassigned later.
 */
package net.dorviria.ui.splash

import app.actionlog2.ActionLogger
import app.preferences.AppPreferences
import app.preferences.CareerRecommendsPreferences

import intents.FeatureProvider

import mycard.UserStatusFlags

import onboarding.profilecard.OnBoardingStepProvider
import onboarding.profilecard.ProfileDataList

class SplashStartupDependencies(
    val activityIntentResolver: FeatureProvider,
    val eightSharedPreferences: AppPreferences,
    val talteTecRepository: CareerRecommendsPreferences,
    val ocrResultStore: ProfileDataList,
    val userStatusStore: UserStatusFlags,
    val actionLogger: ActionLogger,
    val onBoardingBeforeProfileCardCreatedStepStore: OnBoardingStepProvider
)
