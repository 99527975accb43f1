/*
 * Acts as a no-op transformation: transform returns the given resource unchanged whatever the
 * context, width and height, and updateDiskCacheKey adds nothing to the digest. One shared
 * INSTANCE is used for every type.
 */
package app.glide.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import callbacks.AccountLinkNotAuthorizedCallbacks;

import review.StoreReviewPromptCallbacks;

public final class IdentityTransformation<T> implements AccountLinkNotAuthorizedCallbacks<T> {
    public static final IdentityTransformation<?> INSTANCE = new IdentityTransformation();

    @Override
    @NonNull
    public final StoreReviewPromptCallbacks<T> transform(@NonNull Context context, @NonNull StoreReviewPromptCallbacks<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
