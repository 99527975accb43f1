/*
 * Merges Hilt's activity-retained component and its two entry-point interfaces into one abstract
 * base type that adds no members.
 */
package app.injection3;

public abstract class AbstractInjectorBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {}
