package app.injection3;

import autodetection.AutoDetectionInjector;
import accountlink.dialog.ComposeMarker;
import dialog.DialogInjector;
import manualcapture.ManualCaptureInjector;
import quickscan.QuickScanInjector;
import app.dalvalor.DalvaLorCallback;

/**
 * Merges the scan, capture and dialog injector interfaces into the base type that
 * ScanFragmentSubcomponent extends.
 */
public abstract class AbstractSubcomponentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, DialogInjector, ComposeMarker, QuickScanInjector, DalvaLorCallback, AutoDetectionInjector, ManualCaptureInjector {}
