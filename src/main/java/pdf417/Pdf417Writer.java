package pdf417;

import ed.d_2;
import ed.e_2;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

import barcode.common.c_2;
import barcode.common.g_2;
import barcode.common.h_2;

import yc.b_2;

public final class Pdf417Writer implements g_2 {

    /**
     * Rows are written bottom-up: the first input row lands on the bottom row inside the margin.
     */
    public static b_2 toBitMatrix(byte[][] bits, int margin) {
        // The margin is added on every side; e.g. 100x20 bits with margin 30 gives 160x80.
        b_2 matrix = new b_2((bits[0].length + (margin * 2)), (bits.length + (margin * 2)));
        matrix.c();
        int y = matrix.h() - margin - 1;
        for (byte[] row : bits) {
            for (int x = 0; x < bits[0].length; x++) {
                if (row[x] == 1) {
                    matrix.l(margin + x, y);
                }
            }
            y--;
        }
        return matrix;
    }

    public static b_2 encodeWithDimensions(e_2 encoder, String contents, int eccLevel, int width, int height, int margin) throws h_2 {
        encoder.e(contents, eccLevel);
        byte[][] originalScale = encoder.f().b(1, 4);
        boolean rotated = false;
        // Rotate when the requested orientation differs from the symbol's
        if ((height > width) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotate90(originalScale);
            rotated = true;
        }
        // Integer division, so a target smaller than the symbol gives 0 and falls back to the
        // unscaled rendering.
        int scaleY = height / originalScale.length;
        int scaleX = width / originalScale[0].length;
        // Uses the smaller of the two fits, so both axes scale by the same factor.
        if (scaleX >= scaleY) {
            scaleX = scaleY;
        }
        if (scaleX > 1) {
            // Keeps the same 1:4 argument ratio as the unscaled rendering.
            byte[][] scaledMatrix = encoder.f().b(scaleX, scaleX << 2);
            if (rotated) {
                // The rescaled grid is rendered again, so it needs the same rotation as before.
                scaledMatrix = rotate90(scaledMatrix);
            }
            return toBitMatrix(scaledMatrix, margin);
        }
        return toBitMatrix(originalScale, margin);
    }

    /**
     * Quarter turn of an r x c grid into c x r; the first input row becomes the last output
     * column.
     */
    public static byte[][] rotate90(byte[][] input) {
        byte[][] output = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{input[0].length, input.length});
        for (int ii = 0; ii < input.length; ii++) {
            int inverseii = (input.length - ii) - 1;
            for (int jj = 0; jj < input[0].length; jj++) {
                output[jj][inverseii] = input[ii][jj];
            }
        }
        return output;
    }

    @Override
    public b_2 a(String contents, vc.a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2 {
        if (format != vc.a_2.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        e_2 encoder = new e_2();
        // Defaults, used unless the hints override them.
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (hints != null) {
            c_2 key = c_2.PDF417_COMPACT;
            if (hints.containsKey(key)) {
                // Hint values are read through toString, so strings and boxed values both work.
                encoder.h(Boolean.valueOf(hints.get(key).toString()));
            }
            c_2 key2 = c_2.PDF417_COMPACTION;
            if (hints.containsKey(key2)) {
                encoder.i(ed.c_2.valueOf(hints.get(key2).toString()));
            }
            c_2 key3 = c_2.PDF417_DIMENSIONS;
            if (hints.containsKey(key3)) {
                // This hint must hold a d_2 instance; any other type fails the cast.
                d_2 dimensions = (d_2) hints.get(key3);
                encoder.j(dimensions.a(), dimensions.c(), dimensions.b(), dimensions.d());
            }
            c_2 key4 = c_2.MARGIN;
            if (hints.containsKey(key4)) {
                // A non-numeric value throws NumberFormatException.
                margin = Integer.parseInt(hints.get(key4).toString());
            }
            c_2 key5 = c_2.ERROR_CORRECTION;
            if (hints.containsKey(key5)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(key5).toString());
            }
            c_2 key6 = c_2.CHARACTER_SET;
            if (hints.containsKey(key6)) {
                encoder.k(Charset.forName(hints.get(key6).toString()));
            }
        }
        return encodeWithDimensions(encoder, contents, errorCorrectionLevel, width, height, margin);
    }
}
