/*
 * Declares a Dagger module with no members, no constructor parameters and no bindings of its own.
 */
package myPage.injection

import dagger.Module

@Module
class TaltaTiaModuleMarker
