/*
 * Function that ignores its input and always returns the Observable given at construction;
 * withProgress uses it as the source factory for Observable.using.
 */
package net.dorviria.ui.nikkei;

import android.annotation.SuppressLint;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

public final class ConstantMapper implements Function {

    public final Observable source;

    public ConstantMapper(Observable source) {
        this.source = source;
    }

    @SuppressLint("Assert")
    @Override
    public Object apply(Object unit) {
        return source;
    }
}
