package net.dorviria.ui.nikkei;

import mc.e_2;

/**
 * 何もしないだけのConsumer
 */
public final class EmptyConsumer implements e_2 {
    /**
     * Used as the next handler when only error and completion matter.
     */
    @Override
    public void accept(Object o) {
        // do nothing
    }
}
