/*
 * Abstract, empty class joining Hilt's retained-component builder entry point, fragment
 * context-fix entry point, GeneratedComponent and EightApplicationInjector under one supertype.
 */
package app.injection3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseInjectorActivity implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent, EightApplicationInjector {
}
