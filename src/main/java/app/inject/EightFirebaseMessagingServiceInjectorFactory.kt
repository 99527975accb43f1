/*
 * Dagger AndroidInjector factory type used to inject the Firebase messaging service.
 */
package app.inject

import dagger.android.AndroidInjector
import net.dorviria.component.services.fcm.EightFirebaseMessagingService

abstract class EightFirebaseMessagingServiceInjectorFactory : AndroidInjector.Factory<EightFirebaseMessagingService>
