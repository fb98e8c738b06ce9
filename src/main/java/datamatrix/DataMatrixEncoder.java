/*
 * Encodes text as a Data Matrix (ECC200) barcode in a BitMatrix of the requested size. encode
 * validates the input and hints, and zxing's encoder classes choose the codewords, symbol size,
 * error correction and bit placement. renderMatrix then borders each data region, and placeModules
 * scales the result by a whole-number factor and centres it.
 */
package datamatrix;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.Dimension;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class DataMatrixEncoder implements Writer {
  /**
   * The scale factor is the largest whole number fitting both axes, and the leftover space is
   * split evenly as margin. E.g. a 12x12 template into 100x60 gives factor min(8, 5) = 5, padLeft
   * (100 - 60) / 2 = 20 and padTop 0.
   */
  public static BitMatrix placeModules(ByteMatrix template, int width, int height) {
    int sourceWidth = template.getWidth();
    int sourceHeight = template.getHeight();

    int totalWidth = Math.max(width, sourceWidth);
    int totalHeight = Math.max(height, sourceHeight);

    int factor = Math.min(totalWidth / sourceWidth, totalHeight / sourceHeight);
    int padLeft = (totalWidth - sourceWidth * factor) / 2;
    int padTop = (totalHeight - sourceHeight * factor) / 2;

    BitMatrix bits;
    // If either requested side is smaller than the template, including zero, the output is the
    // template at its own size; the factor is then always 1 and the margins are dropped.
    if (height < sourceHeight || width < sourceWidth) {
      bits = new BitMatrix(sourceWidth, sourceHeight);
      padLeft = 0;
      padTop = 0;
    } else {
      bits = new BitMatrix(width, height);
    }

    bits.clear();

    // padTop is advanced by factor for each source row, so it doubles as the output y, while
    // outputX restarts at padLeft on every row.
    for (int y = 0; y < sourceHeight; y++, padTop += factor) {
      int outputY = padTop;
      for (int x = 0, outputX = padLeft; x < sourceWidth; x++, outputX += factor) {
        // Only cells holding 1 are painted, each as a factor-by-factor block; the rest stay clear.
        if (template.get(x, y) == 1) {
          bits.setRegion(outputX, outputY, factor, factor);
        }
      }
    }

    return bits;
  }

  /**
   * Builds the full symbol row by row: each data region gets a solid left column, an alternating
   * right column, an alternating top row and a solid bottom row. E.g. a single 8x8 region gives a
   * 10x10 symbol with the top border in row 0, data in rows 1 to 8 and the bottom border in row 9.
   */
  public static BitMatrix renderMatrix(DefaultPlacement encoded, SymbolInfo symbol, int width,
                                       int height) {
    int symbolWidth = symbol.getSymbolDataWidth();
    int symbolHeight = symbol.getSymbolDataHeight();

    ByteMatrix moduleStates =
        new ByteMatrix(symbol.getSymbolWidth(), symbol.getSymbolHeight());

    int row = 0;
    for (int y = 0; y < symbolHeight; y++) {
      
      int col = 0;
      
      // At the start of each band of regions, a top row alternates dark on even columns across the
      // whole symbol width.
      if ((y % symbol.matrixHeight) == 0) {
        for (int x = 0; x < symbol.getSymbolWidth(); x++) {
          moduleStates.set(col, row, (x % 2) == 0);
          col++;
        }
        row++;
      }
      
      col = 0;
      for (int x = 0; x < symbolWidth; x++) {
        
        if ((x % symbol.matrixWidth) == 0) {
          moduleStates.set(col, row, true);
          col++;
        }
        moduleStates.set(col, row, encoded.getBit(x, y));
        col++;
        
        // At the right edge of each region, a column is added that is dark on even data rows.
        if ((x % symbol.matrixWidth) == (symbol.matrixWidth - 1)) {
          moduleStates.set(col, row, (y % 2) == 0);
          col++;
        }
      }
      row++;
      
      // After a band's last data row, a solid row spanning the full width closes those regions.
      if ((y % symbol.matrixHeight) == (symbol.matrixHeight - 1)) {
        col = 0;
        for (int x = 0; x < symbol.getSymbolWidth(); x++) {
          moduleStates.set(col, row, true);
          col++;
        }
        row++;
      }
    }

    return placeModules(moduleStates, width, height);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format,
                          int width, int height, Map<EncodeHintType, ?> hints) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed, and placeModules then keeps the symbol at its own size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Without hints, any shape and size may be chosen; a hint value of the wrong type throws
    // ClassCastException at its cast.
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
      
    }

    
    String code = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
    
    
    // With the true flag, the lookup throws if no symbol of the allowed shape and sizes can hold
    // the codewords.
    SymbolInfo symbol = SymbolInfo.lookup(code.length(), shape, minSize, maxSize, true);
    String codewords = ErrorCorrection.encodeECC200(code, symbol);
    
    DefaultPlacement encoded = new DefaultPlacement(codewords, symbol.getSymbolDataWidth(), symbol.getSymbolDataHeight());
    
    // place must run before renderMatrix reads the bits with getBit.
    encoded.place();
    
    return renderMatrix(encoded, symbol, width, height);
  }

}
