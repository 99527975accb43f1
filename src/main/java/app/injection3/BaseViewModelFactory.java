package app.injection3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The base of Hilt's view model component (AppViewModelComponent), which supplies the interfaces'
 * abstract methods.
 */
public abstract class BaseViewModelFactory implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
