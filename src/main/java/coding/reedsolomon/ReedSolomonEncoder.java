/*
 * Computes Reed-Solomon check symbols systematically: the data is shifted up by the number of
 * check symbols, divided by a generator polynomial, and the remainder becomes the check symbols.
 * Generators are built incrementally and kept in cachedGenerators, where the list index equals the
 * degree, starting from the constant 1.
 */
package coding.reedsolomon;

import java.util.ArrayList;
import java.util.List;

import static java.lang.System.arraycopy;

/**
 * ReedSolomon - encode
 */
public final class ReedSolomonEncoder {

    public final List<GaloisPolynomial> cachedGenerators;
    public final GaloisField field;

    /**
     * Creates an encoder whose generator polynomials are built over <code>field</code>.
     */
    public ReedSolomonEncoder(GaloisField field) {
        super();
        this.field = field;
        this.cachedGenerators = new ArrayList<>();
        cachedGenerators.add(new GaloisPolynomial(field, new int[]{1}));
    }

    public GaloisPolynomial buildGenerator(int degree) {
        if (degree >= cachedGenerators.size()) {
            GaloisPolynomial lastGenerator = cachedGenerators.get(cachedGenerators.size() - 1);
            for (int d = cachedGenerators.size(); d <= degree; d++) {
                // Each step multiplies by (x + a^(base + d - 1)), since minus is XOR here; with
                // base 1, degree 2 is (x + a)(x + a^2).
                final int eval = field.getGeneratorBase() + d - 1;
                GaloisPolynomial nextGenerator =
                    lastGenerator.multiplyPoly(new GaloisPolynomial(field,
                        new int[]{1, field.exp(eval)}));
                cachedGenerators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return cachedGenerators.get(degree);
    }

    /**
     * Treats the first <code>toEncode.length - ecBytes</code> entries of
     * <code>toEncode</code> as data symbols and writes the <code>ecBytes</code>
     * Reed-Solomon error correction symbols into the remaining entries.
     */
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GaloisPolynomial generator = buildGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisPolynomial info = new GaloisPolynomial(field, infoCoefficients);
        // Multiplying by x^ecBytes leaves ecBytes zero slots at the low end, where the check
        // symbols go.
        info = info.multiplyByMonomial(ecBytes, 1);
        GaloisPolynomial remainder = info.divide(generator)[1];
        int[] coefficients = remainder.getCoefficients();
        // A remainder is shorter than ecBytes when its high terms are zero; e.g. ecBytes 3 with
        // remainder [5, 7] writes 0, 5, 7.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        arraycopy(coefficients,
            0,
            toEncode,
            dataBytes + numZeroCoefficients,
            coefficients.length);
    }

}
