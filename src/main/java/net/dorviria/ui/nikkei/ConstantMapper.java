package net.dorviria.ui.nikkei;

import android.annotation.SuppressLint;

import mc.h_2;

import vc.g0_2;

/**
 * Ignores its input and always returns the same source instance given at construction.
 */
public final class ConstantMapper implements h_2 {

    public final g0_2 source;

    public ConstantMapper(g0_2 source) {
        this.source = source;
    }

    @SuppressLint("Assert")
    @Override
    public Object apply(Object unit) {
        return source;
    }
}
