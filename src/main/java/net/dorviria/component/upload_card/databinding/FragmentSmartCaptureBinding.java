/*
 * Abstract data-binding base for the smart capture layout that holds the layout's views as final
 * fields and the bound QuickScanViewModel. The generated subclass fills these fields through this
 * constructor and implements setViewModel.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;

import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel;

public abstract class FragmentSmartCaptureBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back during executeBindings.
     */
    @Bindable
    public QuickScanViewModel mViewModel;

    @NonNull
    public final TextView captureMessage;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final BubbleLayout changeCaptureModeBubble;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView changeCaptureModeButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RelativeLayout captureNaviView;

    @NonNull
    public final ImageButton changeCaptureModeImageButton;


    public FragmentSmartCaptureBinding(Object _bindingComponent, View _root
        , TextView captureMessage
        , LinearLayout bottomBarLayout
        , BubbleLayout changeCaptureModeBubble
        , ImageView flashButton
        , ImageView changeCaptureModeButton
        , ImageView previewImage
        , RelativeLayout captureNaviView
        , ImageButton changeCaptureModeImageButton
    ) {
        // The third argument is the number of observable slots; the subclass uses slot 0 for the
        // view model.
        super(_bindingComponent, _root, 1);
        this.captureMessage = captureMessage;
        // The constructor parameter bottomBarLayout is stored in the field named bottomBar.
        this.bottomBar = bottomBarLayout;
        this.changeCaptureModeBubble = changeCaptureModeBubble;
        this.flashButton = flashButton;
        this.changeCaptureModeButton = changeCaptureModeButton;
        this.previewImage = previewImage;
        this.captureNaviView = captureNaviView;
        this.changeCaptureModeImageButton = changeCaptureModeImageButton;
    }
    /**
     * Implementations register the model for field changes and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable QuickScanViewModel viewModel);
}
