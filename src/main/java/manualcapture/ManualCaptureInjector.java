package manualcapture;

/**
 * The fragment component's entry point for ManualCaptureFragment, which has no injected fields:
 * its base only checks that the fragment's component is one.
 */
public interface ManualCaptureInjector {
}
