/*
 * Kotlin no-argument function that, when invoked, sets the held circular image view's border width
 * to zero and returns Unit.
 */
package app.presentation;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarBorderReset implements Function0 {

    public final ProfileIconBinder binder;

    public final CircleImageView imageView;

    public AvatarBorderReset(ProfileIconBinder binder, CircleImageView imageView) {
        this.binder = binder;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException here if binder is null, before the border is touched.
        this.binder.getClass();
        this.imageView.setBorderWidth(0);
        return Unit.INSTANCE;
    }
}
