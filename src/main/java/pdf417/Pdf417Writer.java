/*
 * Encodes text as a PDF417 barcode bitmap through ZXing. encode checks the format and reads
 * optional hints into the encoder, the margin and the error-correction level. encodeWithDimensions
 * then builds the symbol, rotates it when the requested shape is turned the other way, and picks a
 * whole-number scale that fits the target size. toBitMatrix copies the modules into a bit matrix
 * framed by the margin.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;


public final class Pdf417Writer implements Writer {

    public static BitMatrix toBitMatrix(byte[][] bits, int margin) {
        // The matrix is the symbol plus the margin on each side, so a 100-by-20 module array with
        // margin 30 gives 160 by 80; bits must have at least one row.
        BitMatrix matrix = new BitMatrix((bits[0].length + (margin * 2)), (bits.length + (margin * 2)));
        matrix.clear();
        // Rows are placed from the bottom up, so the first row of bits lands on the lowest row
        // inside the margin.
        int y = matrix.getHeight() - margin - 1;
        for (byte[] row : bits) {
            for (int x = 0; x < bits[0].length; x++) {
                if (row[x] == 1) {
                    matrix.set(margin + x, y);
                }
            }
            y--;
        }
        return matrix;
    }

    public static BitMatrix encodeWithDimensions(PDF417 encoder, String contents, int eccLevel, int width, int height, int margin) throws WriterException {
        encoder.generateBarcodeLogic(contents, eccLevel);
        // A scale of 1 across and 4 down gives each module a 1:4 width-to-height shape; this
        // matrix is used to measure the symbol.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotate when the requested orientation differs from the symbol's
        if ((height > width) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotate90(originalScale);
            rotated = true;
        }
        // Integer division gives the largest whole scale for each axis, and the smaller of the two
        // is kept. For 40 rows and 100 columns in a 300-wide, 200-high target, scaleY is 5 and
        // scaleX is 3, so 3 is used.
        int scaleY = height / originalScale.length;
        int scaleX = width / originalScale[0].length;
        if (scaleX >= scaleY) {
            scaleX = scaleY;
        }
        // A scale of 1 or less, including 0 when the target is smaller than the symbol, falls back
        // to the unscaled symbol.
        if (scaleX > 1) {
            // The symbol is regenerated at the chosen scale with the same 1:4 ratio, and it must
            // be rotated again because the new matrix is unrotated.
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scaleX, scaleX << 2);
            if (rotated) {
                scaledMatrix = rotate90(scaledMatrix);
            }
            return toBitMatrix(scaledMatrix, margin);
        }
        return toBitMatrix(originalScale, margin);
    }

    public static byte[][] rotate90(byte[][] input) {
        byte[][] output = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{input[0].length, input.length});
        for (int ii = 0; ii < input.length; ii++) {
            // Input row ii becomes output column length-1-ii, which turns the array a quarter turn
            // clockwise.
            int inverseii = (input.length - ii) - 1;
            for (int jj = 0; jj < input[0].length; jj++) {
                output[jj][inverseii] = input[ii][jj];
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        // These defaults apply when no hint overrides them: 30 bits of margin and error-correction
        // level 2.
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (hints != null) {
            EncodeHintType compactKey = EncodeHintType.PDF417_COMPACT;
            if (hints.containsKey(compactKey)) {
                encoder.setCompact(Boolean.valueOf(hints.get(compactKey).toString()));
            }
            EncodeHintType compactionKey = EncodeHintType.PDF417_COMPACTION;
            if (hints.containsKey(compactionKey)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(compactionKey).toString()));
            }
            EncodeHintType dimensionsKey = EncodeHintType.PDF417_DIMENSIONS;
            if (hints.containsKey(dimensionsKey)) {
                // This hint must hold a Dimensions instance; any other type fails the cast.
                Dimensions dimensions = (Dimensions) hints.get(dimensionsKey);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
            }
            EncodeHintType marginKey = EncodeHintType.MARGIN;
            if (hints.containsKey(marginKey)) {
                // Hint values are read through toString, so a string or a boxed number both work;
                // a non-numeric margin or level makes parseInt throw NumberFormatException.
                margin = Integer.parseInt(hints.get(marginKey).toString());
            }
            EncodeHintType errorCorrectionKey = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(errorCorrectionKey)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(errorCorrectionKey).toString());
            }
            EncodeHintType characterSetKey = EncodeHintType.CHARACTER_SET;
            if (hints.containsKey(characterSetKey)) {
                encoder.setEncoding(Charset.forName(hints.get(characterSetKey).toString()));
            }
        }
        return encodeWithDimensions(encoder, contents, errorCorrectionLevel, width, height, margin);
    }
}
