/*
 * Holds two shared arrays of attribute ids, with two and five entries; each id's position fixes
 * its index within its array.
 */
package layoutselector;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds
{
    public static final int[] themeAttrs = new int[] {
            16842927,
            16842948
    };

    public static final int[] layoutAttrs = new int[] {
            16842931,
            16842996,
            16842997,
            2130969454,
            2130969455
    };
}
