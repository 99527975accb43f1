/*
 * Each instance takes one of two roles, fixed by the constructor used. In the injector role, owner
 * holds the app component and content holds the activity members injector, and inject uses both to
 * fill the company connection fragment. In the polynomial role, owner holds the field and content
 * holds a normalized coefficient array. add, multiplyBy and evaluateAt read content as int[] and
 * build results over the same field. Polynomial methods called on an injector-role instance throw
 * ClassCastException, and so does inject on a polynomial.
 */
package app.injection3;

import app.profile.CompanyConnectionUpdater;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorFragment;
import reedsolomon.GenericGF;

/**
 * Serves two roles selected by {@link #mode}: 0 injects a company connection fragment,
 * 1 is a polynomial over a Galois field whose coefficients are stored highest degree first.
 */
public final class GaloisFieldPoly implements AndroidInjector<Object> {

    public final int mode;

    /**
     * Holds the GenericGF field in the polynomial role and the app component in the injector role.
     */
    public final Object owner;

    /**
     * In the polynomial role, an int[] with no leading zero unless it is the single element zero.
     * In the injector role, the activity members injector.
     */
    public final Object content;

    public GaloisFieldPoly(GenericGF field, int[] coefficients) {
        this.mode = 1;
        // isZero and getDegree read element 0 and the length, so an empty array is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.owner = field;
        int length = coefficients.length;
        // For example, {0, 0, 5, 3} reaches firstNonZero 2, so content becomes {5, 3} with degree
        // 1.
        if (length > 1 && coefficients[0] == 0) {
            // strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // An array of only zeros, such as {0, 0, 0}, collapses to the single-element zero
            // polynomial {0}.
            if (firstNonZero == length) {
                this.content = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - firstNonZero];
            this.content = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        // The caller's array is kept without a copy when no trimming is needed, so later writes to
        // it show through.
        this.content = coefficients;
    }

    public GaloisFieldPoly(AppComponent component, ActivityMembersInjector holder) {
        this.mode = 0;
        this.owner = component;
        this.content = holder;
    }

    public GaloisFieldPoly add(GaloisFieldPoly other) {
        GenericGF otherField = (GenericGF) other.owner;
        GenericGF field = (GenericGF) this.owner;
        // Polynomials over different fields are rejected; GenericGF's equals decides whether the
        // fields match.
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // Zero is the identity, so the other operand is returned itself rather than a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = (int[]) this.content;
        int[] smaller = (int[]) other.content;
        // Makes larger hold at least as many terms. When the lengths are equal the operands are
        // swapped, which leaves the sum unchanged.
        if (larger.length <= smaller.length) {
            int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The leading lengthDiff terms exist only in the larger polynomial and are copied
        // unchanged. For example, {1, 2, 3} plus {4, 5} gives lengthDiff 1 and sum {1, 2^4, 3^5} =
        // {1, 6, 6}.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            // Matching coefficients are added by XOR.
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        // The constructor strips any leading zeros the XOR creates, such as when two equal leading
        // terms cancel.
        return new GaloisFieldPoly(field, sum);
    }

    @Override
    public void inject(Object instance) {
        CompanyConnectionSettingSelectorFragment target =
                (CompanyConnectionSettingSelectorFragment) instance;
        // The members injector supplies the fragment's android injector and the connection store.
        // The app component supplies the updater and the dispatcher.
        ActivityMembersInjector holder = (ActivityMembersInjector) this.content;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(target, holder.createInjector());
        AppComponent component = (AppComponent) this.owner;
        target.updateStatus = new CompanyConnectionUpdater(
                component.dispatcherProvider.get(), component.companyApiProvider(),
                AppComponent.getCompanyConnectionRepository(component));
        target.useCaseDispatcher = component.dispatcherProvider.get();
        target.companyConnectionStore = holder.createCompanyConnectionStore();
    }

    public int evaluateAt(int x) {
        // At x = 0 only the constant term remains.
        if (x == 0) {
            return getCoefficient(0);
        }
        int[] coefficients = (int[]) this.content;
        // At x = 1 every power of x is 1, so the value is the XOR of all coefficients.
        if (x == 1) {
            int result = 0;
            int length = coefficients.length;
            for (int i = 0; i < length; i++) {
                int coefficient = coefficients[i];
                GenericGF defaultField = GenericGF.h;
                result ^= coefficient;
            }
            return result;
        }
        // Horner's rule from the highest degree down. For {2, 3} the result is multiply(x, 2) XOR
        // 3.
        int result = coefficients[0];
        int length = coefficients.length;
        for (int i = 1; i < length; i++) {
            result = ((GenericGF) this.owner).multiply(x, result) ^ coefficients[i];
        }
        return result;
    }

    public int getCoefficient(int degree) {
        int[] coefficients = (int[]) this.content;
        // Degree d sits at index length - 1 - d, so for {5, 3} degree 0 is 3 and degree 1 is 5. A
        // degree above getDegree gives a negative index and throws ArrayIndexOutOfBoundsException.
        return coefficients[(coefficients.length - 1) - degree];
    }

    public int getDegree() {
        return ((int[]) this.content).length - 1;
    }

    public boolean isZero() {
        // Checking only the first element is enough, because the constructor leaves a leading zero
        // only in the single-element zero polynomial.
        return ((int[]) this.content)[0] == 0;
    }

    public GaloisFieldPoly multiplyBy(int scalar) {
        GenericGF field = (GenericGF) this.owner;
        if (scalar == 0) {
            // Scaling by zero returns the field's shared zero polynomial.
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients = (int[]) this.content;
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            // Each coefficient is multiplied by the scalar using the field's multiply.
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GaloisFieldPoly(field, product);
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1: {
                if (isZero()) {
                    return "0";
                }
                // Terms are written from the highest degree down, and zero coefficients are
                // skipped.
                StringBuilder sb = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            if (degree == getDegree()) {
                                sb.append("-");
                            } else {
                                sb.append(" - ");
                            }
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        // A coefficient of 1 is left out, except on the constant term.
                        if (degree == 0 || coefficient != 1) {
                            GenericGF field = (GenericGF) this.owner;
                            if (coefficient == 0) {
                                field.getClass();
                                throw new IllegalArgumentException();
                            }
                            // Coefficients are printed as powers of the field's generator through
                            // logTable. A coefficient whose log is 3 on degree 2 prints as a^3x^2.
                            int alphaPower = field.logTable[coefficient];
                            if (alphaPower == 0) {
                                sb.append('1');
                            } else if (alphaPower == 1) {
                                sb.append('a');
                            } else {
                                sb.append("a^");
                                sb.append(alphaPower);
                            }
                        }
                        // The power of x is left out for the constant term and written as a bare x
                        // for degree 1.
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            }
            default:
                // The injector role uses Object's default string.
                return super.toString();
        }
    }
}
