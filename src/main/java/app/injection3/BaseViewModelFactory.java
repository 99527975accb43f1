package app.injection3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import generated.ComponentMarker;

/**
 * Abstract and memberless; a concrete subclass must supply the interfaces' abstract methods.
 */
public abstract class BaseViewModelFactory implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ComponentMarker {
}
