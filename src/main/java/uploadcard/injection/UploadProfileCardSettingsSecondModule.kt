/*
 * Stateless second module created per activity by UploadProfileCardSettingsInjector.
 */
package uploadcard.injection

class UploadProfileCardSettingsSecondModule
