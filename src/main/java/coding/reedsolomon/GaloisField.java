/*
 * Builds the log and antilog tables of a binary extension field from a primitive polynomial and
 * answers element arithmetic by table lookup: multiply and inverse add or negate logarithms, while
 * addition is XOR. The constructor fills expTable first, derives logTable from it, then makes the
 * constant polynomials zero and one that GaloisPolynomial and ReedSolomonEncoder share.
 * generatorBase is stored for the encoder, which offsets its generator roots by it.
 */
package coding.reedsolomon;

/**
 * A Galois Field GF(2^n)
 */
public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256_BASE0 = new GaloisField(0x11d, 256, 0);
    public static final GaloisField FIELD_256 = new GaloisField(0x12d, 256, 1);
    public static final GaloisField FIELD_256_DEFAULT = FIELD_256;
    public static final GaloisField FIELD_64_DEFAULT = FIELD_64;

    public final int[] expTable, logTable;
    public final int size, primitive, generatorBase;
    public final GaloisPolynomial zero, one;

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // Doubling multiplies by the generator; once the value reaches size it has left n
            // bits, so primitive is XORed in and the result masked. In FIELD_16: 8 doubles to 16,
            // 16 ^ 0x13 = 3, 3 & 15 = 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // logTable[0] = 0 but should not be used
        for (int i = 0; i < size - 1; i++) {
            // Only the first size - 1 powers are indexed, so each log lies in 0..size-2, the range
            // multiply reduces to.
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public GaloisPolynomial buildPolynomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }

        if (coefficient == 0) {
            return zero;
        }

        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public int exp(int a) {
        // a must lie in 0..size-1; no wrap is applied, so larger values throw on the array access.
        return expTable[a];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }

    public GaloisPolynomial getZero() {
        return zero;
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The exponent size - 1 - log(a) adds to log(a) to give size - 1, which multiply takes
        // modulo size - 1 to 0, the log of 1.
        return expTable[size - logTable[a] - 1];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Sums logs modulo size - 1; zero has no logarithm, hence the early return.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer
            .toHexString(primitive) + ',' + size + ')';
    }
}
