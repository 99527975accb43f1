/*
 * Holds the views of one screen so callers reach them through typed fields instead of lookups: a
 * toolbar, a TextView, an ImageView, the RecyclerViews personList and tagList, and three
 * ConstraintLayouts. The constructor only stores its arguments, and nothing here inflates or
 * searches by id, so whoever builds it must pass views already found.
 */
package net.dorviria.component.label.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySolroRiaAttachBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView personList;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments arrive in a different order from the field declarations, and the two RecyclerViews
     * and three ConstraintLayouts share types, so swapping any same-typed pair still compiles but
     * binds the wrong view.
     */
    public ActivitySolroRiaAttachBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView,
            @NonNull RecyclerView personList, @NonNull RecyclerView tagList, @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout containerLayout,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.personList = personList;
        this.tagList = tagList;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the rootLayout argument, not contentLayout or containerLayout.
        return rootLayout;
    }
}
