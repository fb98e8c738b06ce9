/*
 * Round-trips one text through each of the three barcode writers and the matching ZXing reader.
 * Each BitMatrix is turned into black and white ARGB pixels, binarized, and decoded as a pure
 * barcode. The decoded text must equal the input, accented character included.
 */
package barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.Test;

import datamatrix.DataMatrixEncoder;
import pdf417.Pdf417Writer;
import qrcode.QrCodeWriter;

/**
 * Checks that each of the tree's barcode encoders draws a symbol that a reader decodes back.
 */
public class EncoderRoundTripTest {

    /**
     * Builds row-major ARGB pixels: a set module becomes opaque black and an unset one opaque
     * white. For example, on a 200-wide matrix, module (3, 2) lands at index 2*200+3 = 403.
     */
    private static String read(Reader reader, BitMatrix matrix) throws Exception {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // PURE_BARCODE tells the reader that the image holds only the unrotated symbol, so it
        // decodes the symbol directly without searching for it.
        return reader.decode(bitmap, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void eachEncoderDrawsASymbolThatAReaderDecodes() throws Exception {
        // The "á" tests the encoders' handling of non-ASCII characters as well as plain text.
        String text = "Pesquisa 42: olá";
        assertEquals(text, read(new QRCodeReader(),
                new QrCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)));
        assertEquals(text, read(new DataMatrixReader(),
                new DataMatrixEncoder().encode(text, BarcodeFormat.DATA_MATRIX, 200, 200)));
        // PDF417 symbols are wider than they are tall, hence the 400 by 200 size.
        assertEquals(text, read(new PDF417Reader(),
                new Pdf417Writer().encode(text, BarcodeFormat.PDF_417, 400, 200)));
    }
}
