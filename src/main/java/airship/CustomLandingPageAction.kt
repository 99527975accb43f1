package airship

import android.app.Application

/**
 * Also receives activity lifecycle callbacks. Airship registers it only when it is an Action.
 */
interface CustomLandingPageAction : Application.ActivityLifecycleCallbacks
