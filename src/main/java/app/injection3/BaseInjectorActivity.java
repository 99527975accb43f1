package app.injection3;

import components.ComponentEntries;
import entries.EntryPoints;
import generated.ComponentMarker;

/**
 * Abstract and memberless; a concrete subclass must supply the four interfaces' abstract methods.
 */
public abstract class BaseInjectorActivity implements EntryPoints.Accessor, ComponentEntries.Entry, ComponentMarker, EightApplicationInjector {
}
