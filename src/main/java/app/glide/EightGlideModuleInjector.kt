/*
 * Abstract Dagger AndroidInjector factory type for EightGlideModule, declaring no members.
 */
package app.glide

import dagger.android.AndroidInjector
import net.dorviria.net.glide.EightGlideModule

abstract class EightGlideModuleInjector : AndroidInjector.Factory<EightGlideModule>
