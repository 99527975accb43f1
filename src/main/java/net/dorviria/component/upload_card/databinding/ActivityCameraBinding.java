/*
 * Holds an activity's root ConstraintLayout, its bottom navigation bar and a camera PreviewView,
 * and getRoot returns that root. There is no inflate or bind factory, so callers must find these
 * views themselves and pass them to the constructor.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final PreviewView cameraPreview;

  public ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout rootLayout,
      @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
