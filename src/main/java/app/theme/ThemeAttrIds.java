/*
 * Holds arrays of attribute resource ids used to read styled attributes. Some are written as
 * literal values and some point at the generated R.styleable arrays. A value's index in the
 * returned attributes is its position in the array.
 */
package app.theme;

import net.dorviria.R;

/**
 * styleable の属性 ID 配列
 */
public final class ThemeAttrIds {
    /**
     * Literal ids hold only while the generated resource table assigns these same values; the
     * R.styleable fields follow the resources automatically.
     */
    public static final int[] styleableOne = {2130968698};

    /**
     * Each literal array is kept in ascending order, which the styled-attribute lookup requires;
     * keep that order when adding ids.
     */
    public static final int[] styleableFour = {
            2130968720, 2130968721,
            2130969071, 2130969646
    };

    public static final int[] styleableFourAlt = {
            2130968716, 2130968719,
            2130968746, 2130969605
    };

    /**
     * Shares ids with styleableFourSecond and styleableFour: 2130969071 sits at index 3 here but
     * at index 2 in both of those, so reading code must use each array's own positions.
     */
    public static final int[] styleableFourMixed = {
            2130969068,
            2130969069,
            2130969070,
            2130969071
    };

    public static final int[] styleableTwo = {
            2130968576, 2130968577
    };

    public static final int[] styleableSingleFlag = {
            2130969597
    };

    /**
     * The first id is far smaller than the rest, so ascending order puts it at index 0, and the
     * others fill indices 1 to 12.
     */
    public static final int[] styleableLong = {
            16843037, 2130969626,
            2130969627, 2130969628,
            2130969629, 2130969630,
            2130969631, 2130969632,
            2130969633, 2130969634,
            2130969635, 2130969636,
            2130969637
    };

    public static final int[] styleableFourSecond = {
            2130969068,
            2130969070,
            2130969071,
            2130969641
    };

    public static final int[] styleableFourThird = {
            2130969016, 2130969117,
            2130969464, 2130969477
    };

    // The arrays that the custom views read, as aapt builds them from src/main/res (their ids are assigned there).
    public static final int[] dorviRiaView = R.styleable.DorviRiaView;
    public static final int[] eightTextView = R.styleable.EightTextView;
    public static final int[] bannerProgressWebView = R.styleable.BannerProgressWebView;
    public static final int[] PAGER_INDICATOR_VIEW = R.styleable.PagerIndicatorView;
    public static final int[] LABEL_VIEW = R.styleable.LabelView;
}
