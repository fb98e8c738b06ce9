/*
 * Encodes text as a QR code with the ZXing encoder and turns its module matrix into a BitMatrix of
 * the requested size. encode checks the arguments, reads the error-correction level and quiet-zone
 * width from the hints, and hands the encoder's QRCode to renderMatrix, which scales each dark
 * module into a square block.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter implements Writer {
    /**
     * Scales the module matrix by one whole factor, centres it, and pads it to at least the
     * requested size. quietZone is the quiet-zone width in modules on each side.
     */
    public static BitMatrix renderMatrix(QRCode code, int requestedWidth, int requestedHeight, int quietZone) {
        ByteMatrix matrix = code.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // The quiet zone is counted on both sides.
        int quietZoneTotal = quietZone << 1;
        int codeWidth = width + quietZoneTotal;
        int codeHeight = height + quietZoneTotal;
        int outputWidth = Math.max(requestedWidth, codeWidth);
        int outputHeight = Math.max(requestedHeight, codeHeight);
        // Example: a 21-module code with quiet zone 4 is 29 wide; for 200x200 the scale is 200/29
        // = 6 and the left padding (200 - 126) / 2 = 37, so the margin comes from centring, not
        // from drawing the quiet zone. A request smaller than the code gives scale 1 at the code's
        // own size.
        int scale = Math.min(outputWidth / codeWidth, outputHeight / codeHeight);
        int leftPadding = (outputWidth - (width * scale)) / 2;
        int topPadding = (outputHeight - (height * scale)) / 2;
        BitMatrix bitMatrix = new BitMatrix(outputWidth, outputHeight);
        int outputY = topPadding;
        int inputY = 0;
        while (inputY < height) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < width) {
                if (matrix.get(inputX, inputY) == 1) {
                    // Each dark module becomes a scale-by-scale block; light modules stay unset in
                    // the new matrix.
                    bitMatrix.setRegion(outputX, outputY, scale, scale);
                }
                inputX++;
                outputX += scale;
            }
            inputY++;
            outputY += scale;
        }
        return bitMatrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        // Zero is accepted, and renderMatrix then grows the output to the code's minimum size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        // Defaults used when no hint overrides them: the lowest error-correction level and a
        // four-module quiet zone.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            EncodeHintType errorCorrectionKey = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(errorCorrectionKey)) {
                // Going through toString lets the hint be either the enum or its name as a string,
                // such as "M".
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(errorCorrectionKey).toString());
            }
            EncodeHintType marginKey = EncodeHintType.MARGIN;
            if (hints.containsKey(marginKey)) {
                // Parsed the same way, so both an Integer and a numeric string work.
                quietZone = Integer.parseInt(hints.get(marginKey).toString());
            }
        }
        return renderMatrix(Encoder.encode(contents, errorCorrectionLevel, hints), width, height, quietZone);
    }
}
