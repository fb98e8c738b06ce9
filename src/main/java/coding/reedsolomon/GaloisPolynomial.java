/*
 * Represents polynomials over a GaloisField as coefficient arrays with the highest degree at index
 * 0, and implements addition, multiplication, monomial scaling and long division. The constructor
 * strips leading zeros, so getDegree is the length minus one and isZero checks only index 0; every
 * operation returns a new polynomial made through that constructor. divide chains
 * multiplyByMonomial and addPoly, and ReedSolomonEncoder takes its remainder. Arrays needing no
 * stripping are stored as passed, and getCoefficients returns the stored array itself.
 */
package coding.reedsolomon;

import static java.lang.System.arraycopy;

/**
 * A polynomial with coefficients in a {@link GaloisField}, highest degree first.
 */
public final class GaloisPolynomial {

    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPolynomial(GaloisField galoisField, int[] coefficients) {
        super();
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int coefficientsLength = coefficients.length;
        // Example: [0, 0, 3, 1] becomes [3, 1], and [0, 0] becomes [0], the single zero form.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                arraycopy(coefficients,
                    firstNonZero,
                    this.coefficients,
                    0,
                    this.coefficients.length);
            }
        } else {
            // The caller's array is kept without copying, so later writes to it change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public GaloisPolynomial addPoly(GaloisPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }

        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // Aligns the low-order ends: with lengths 4 and 2, lengthDiff is 2 and the shorter array's
        // index 0 meets the longer's index 2.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = GaloisField.addOrSubtract(smallerCoefficients[i - lengthDiff],
                largerCoefficients[i]);
        }

        // The constructor drops leading terms that cancelled, e.g. x + 1 plus x gives [0, 1],
        // normalized to [1].
        return new GaloisPolynomial(field, sumDiff);
    }

    public GaloisPolynomial[] divide(GaloisPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }

        GaloisPolynomial quotient = field.getZero();
        GaloisPolynomial remainder = this;

        // Only the divisor's leading coefficient is inverted; each step scales by it so the
        // subtracted term's leading coefficient equals the remainder's.
        int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
        int inverseDenominatorLeadingTerm = field.inverse(denominatorLeadingTerm);

        // The isZero test is needed because the zero polynomial reports degree 0, so dividing by a
        // constant would otherwise loop forever on a zero remainder.
        while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
            int degreeDifference = remainder.getDegree() - other.getDegree();
            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()),
                inverseDenominatorLeadingTerm);
            GaloisPolynomial term = other.multiplyByMonomial(degreeDifference, scale);
            GaloisPolynomial iterationQuotient = field.buildPolynomial(degreeDifference, scale);
            quotient = quotient.addPoly(iterationQuotient);
            // XOR cancels the remainder's leading term, so its degree drops by at least one each
            // pass.
            remainder = remainder.addPoly(term);
        }

        // Index 0 holds the quotient, index 1 the remainder, whose degree is below the divisor's
        // unless it is zero.
        return new GaloisPolynomial[]{quotient, remainder};
    }

    public int getCoefficient(int degree) {
        // Degree counts from the low end: with three coefficients, degree 0 reads index 2 and
        // degree 2 reads index 0; negative degrees or degrees above getDegree throw.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Correct only because the constructor guarantees a non-zero leading coefficient for every
        // non-zero polynomial.
        return coefficients[0] == 0;
    }

    public GaloisPolynomial multiplyPoly(GaloisPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so lengths a and b give a + b - 1 coefficients; terms landing on the same
        // slot are summed by XOR.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = GaloisField.addOrSubtract(product[i + j],
                    field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new GaloisPolynomial(field, product);
    }

    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        int size = coefficients.length;
        // The extra degree slots at the low end stay zero, which is what multiplies by x^degree.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // Coefficients print as powers of a via log, and a coefficient of 1 stays implicit
                // except on the constant term; e.g. a coefficient whose log is 3 at degree 2
                // prints a^3x^2.
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = field.log(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
