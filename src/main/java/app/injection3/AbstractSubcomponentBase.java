package app.injection3;

import accountlink.dialog.ComposeMarker;
import manualcapture.ManualCaptureInjector;
import quickscan.QuickScanInjector;
import app.dalvalor.DalvaLorCallback;

/**
 * Hilt's fragment component type: merges the scan, capture and account-link fragments' injector
 * interfaces into the base type that ScanFragmentSubcomponent extends. (A dialog's and the auto
 * detection fragment's injector interfaces, which exist nowhere in this version, are not among them.)
 */
public abstract class AbstractSubcomponentBase implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, ComposeMarker, QuickScanInjector, DalvaLorCallback, ManualCaptureInjector {}
