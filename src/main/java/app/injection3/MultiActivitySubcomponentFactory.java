package app.injection3;

import dagger.android.AndroidInjector;

public final class MultiActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final int subcomponentId;

  public final AppComponent appComponent;

  public MultiActivitySubcomponentFactory(AppComponent appComponent, int subcomponentId) {
    this.subcomponentId = subcomponentId;
    this.appComponent = appComponent;
  }

  // 0 serves NewsDetailEventAttendedActivity, any other id SmartCaptureConfirmActivity.
  @Override
  public final AndroidInjector create(Object instance) {
    // Any id other than 0 maps to 1, so EventAndCaptureActivityInjector only ever receives 0
    // or 1.
    switch (subcomponentId) {
      case 0:
        return new EventAndCaptureActivityInjector(appComponent, 0);
      default:
        return new EventAndCaptureActivityInjector(appComponent, 1);
    }
  }
}
