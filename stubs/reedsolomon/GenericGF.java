// Stand-in for ZXing's GenericGF as the app bundles it (repackaged): GF(2^n) whose zero polynomial is the app's GaloisFieldPoly.
package reedsolomon;

import app.injection3.GaloisFieldPoly;

/**
 * The served com.google.zxing.common.reedsolomon.GenericGF keeps log and multiply package-private
 * and hands out its own GenericGFPoly, so it cannot stand where GaloisFieldPoly reads these members.
 */
public final class GenericGF {
    /** The QR code field: x^8 + x^4 + x^3 + x^2 + 1, 256 elements. */
    public static final GenericGF h = new GenericGF(0x011D, 256);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisFieldPoly zero;
    private final int size;

    public GenericGF(int primitive, int size) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new GaloisFieldPoly(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
