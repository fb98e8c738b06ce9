package qr.penalty;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Computes the mask penalty scores of a {@link ByteMatrix}.
 */
public final class MaskPenalty {

    /**
     * <p>Sums the horizontal and vertical run length penalties of the {@link ByteMatrix}.</p>
     *
     * @param matrix {@link ByteMatrix} representing matrix to apply mask penalty on
     * @return int representing the total run length penalty value of the mask
     */
    public static int totalPenalty(ByteMatrix matrix) {
        // Only the row and column run penalties are summed here; the block, finder and balance
        // penalties are not added.
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    /**
     * <p>Calculates the penalty for runs of five or more same-coloured cells, along rows when
     * {@code isHorizontal} is {@code true} and along columns otherwise.</p>
     *
     * @param matrix {@link ByteMatrix} representing matrix to apply mask penalty on
     * @param isHorizontal true to scan rows, false to scan columns
     * @return int representing the run length penalty value of the mask
     */
    public static int runPenalty(ByteMatrix matrix, boolean isHorizontal) {
        // Cells are indexed b[row][column], so scanning rows walks the width of each of the height
        // rows, and columns the reverse.
        int outer = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int inner = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] b = matrix.getArray();
        int runTotalPenalty = 0;
        for (int i = 0; i < outer; i++) {
            // -1 matches no 0 or 1 cell, so the first cell of every line always opens a new run;
            // runs never carry over between lines.
            byte currentRunColor = -1;
            int runLength = 0;
            for (int j = 0; j < inner; j++) {
                byte currentCell = isHorizontal ? b[i][j] : b[j][i];
                if (currentCell == currentRunColor) {
                    runLength++;
                } else {
                    // A run is scored only when it ends. A run of 5 adds 3, a run of 7 adds 5, and
                    // runs under 5 add nothing.
                    if (runLength >= 5) {
                        runTotalPenalty += (3 + runLength - 5);
                    }
                    currentRunColor = currentCell;
                    runLength = 1;
                }
            }
            // A run that reaches the end of the line never hits the else branch, so it has to be
            // scored here.
            if (runLength >= 5) {
                runTotalPenalty += (3 + runLength - 5);
            }
        }
        return runTotalPenalty;
    }

    /**
     * <p>Calculates the block (or in other words, 2x2 square grid) penalty of the {@link ByteMatrix}.</p>
     *
     * @param matrix {@link ByteMatrix} representing matrix to apply mask penalty on
     * @return int representing the block penalty value of the mask
     */
    public static int blockPenalty(ByteMatrix matrix) {
        byte[][] b = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int blockTotalPenalty = 0;
        // Stopping one short of height and width keeps i + 1 and j + 1 in bounds. A matrix with
        // fewer than two rows or columns scores 0.
        for (int i = 0; i < height - 1; i++) {
            for (int j = 0; j < width - 1; j++) {
                byte[] row = b[i];
                byte value = row[j];
                // Overlapping 2x2 blocks each count, so a uniform 3x3 area holds 4 blocks and
                // scores 12.
                if (value == row[j + 1] && value == b[i + 1][j] && value == b[i + 1][j + 1]) {
                    blockTotalPenalty++;
                }
            }
        }
        return 3 * blockTotalPenalty;
    }

    /**
     * <p>Calculates the finder pattern penalty of the {@link ByteMatrix}: each 1:1:3:1:1 pattern
     * with a light run on either side, in a row or a column, counts.</p>
     *
     * @param matrix {@link ByteMatrix} representing matrix to apply mask penalty on
     * @return int representing the finder pattern penalty value of the mask
     */
    public static int finderPenalty(ByteMatrix matrix) {
        byte[][] b = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int blockFinderPatternPenalty = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // j + 6 < width keeps the seven-cell dark, light, dark-dark-dark, light, dark
                // pattern inside the row. The light check looks at up to four cells on either side
                // and is clipped at the edge. A pattern touching the left or right edge therefore
                // always counts, because the clipped range is empty.
                if (j + 6 < width
                        && b[i][j] == 1 && b[i][j + 1] == 0 && b[i][j + 2] == 1
                        && b[i][j + 3] == 1 && b[i][j + 4] == 1
                        && b[i][j + 5] == 0 && b[i][j + 6] == 1
                        && (isLightRun(b[i], j - 4, j)
                        || isLightRun(b[i], j + 7, j + 11))) {
                    blockFinderPatternPenalty++;
                }
                // This is the same test down the column. One cell can start both a horizontal and
                // a vertical match, and each adds to the count.
                if (i + 6 < height
                        && b[i][j] == 1 && b[i + 1][j] == 0 && b[i + 2][j] == 1
                        && b[i + 3][j] == 1 && b[i + 4][j] == 1
                        && b[i + 5][j] == 0 && b[i + 6][j] == 1
                        && (isLightColumnRun(b, j, i - 4, i)
                        || isLightColumnRun(b, j, i + 7, i + 11))) {
                    blockFinderPatternPenalty++;
                }
            }
        }
        // Each match adds 40.
        return 40 * blockFinderPatternPenalty;
    }

    /**
     * <p>Calculates the balance penalty of the {@link ByteMatrix}, based on how far the share of
     * dark cells is from one half.</p>
     *
     * @param matrix {@link ByteMatrix} representing matrix to apply mask penalty on
     * @return int representing the balance penalty value of the mask
     */
    public static int balancePenalty(ByteMatrix matrix) {
        byte[][] b = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int blackCount = 0;
        for (int i = 0; i < height; i++) {
            byte[] row = b[i];
            for (int j = 0; j < width; j++) {
                if (row[j] == 1) {
                    blackCount++;
                }
            }
        }
        int totalCells = matrix.getHeight() * matrix.getWidth();
        // Integer division truncates, so the result moves in steps of 10 for each full 5% that the
        // dark share is away from one half. Take 441 cells with 260 dark: |520 - 441| = 79, 790 /
        // 441 = 1, and the result is 10. A matrix with no cells makes totalCells 0, so the
        // division throws ArithmeticException.
        return Math.abs(blackCount * 2 - totalCells) * 10 / totalCells * 10;
    }

    /**
     * <p>Applies one of eight mask patterns to a single cell.</p>
     *
     * @param maskPattern int value between 0 and 7 (inclusive) selecting the mask pattern
     * @param j           int first coordinate of the cell
     * @param i           int second coordinate of the cell
     * @return true if the cell should be flipped as result of mask, false otherwise
     */
    public static boolean isMaskApplied(int maskPattern, int j, int i) {
        boolean isFlip = false;
        // Any value outside 0..7 throws IllegalArgumentException instead of returning false.
        switch (maskPattern) {
            case 0:
                isFlip = (i + j) % 2 == 0;
                break;
            case 1:
                isFlip = i % 2 == 0;
                break;
            case 2:
                isFlip = j % 3 == 0;
                break;
            case 3:
                isFlip = (i + j) % 3 == 0;
                break;
            case 4:
                // Integer division floors i / 2 and j / 3 for non-negative coordinates, which
                // groups cells into 2-by-3 tiles.
                isFlip = (i / 2 + j / 3) % 2 == 0;
                break;
            case 5:
                // Both terms are non-negative, so the sum is zero only when i * j is divisible by
                // 6.
                isFlip = ((i * j) & 1) + (i * j) % 3 == 0;
                break;
            case 6:
                isFlip = (((i * j) & 1) + (i * j) % 3) % 2 == 0;
                break;
            case 7:
                isFlip = ((i * j % 3) + ((i + j) & 1)) % 2 == 0;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return isFlip;
    }

    /**
     * <p>Determines whether a row of the {@link ByteMatrix} holds no dark cell between a start
     * and an end index. The finder pattern penalty only applies when there is such a light run on the
     * left or right side of the pattern.</p>
     *
     * @param row {@link ByteMatrix} row representation as an array of bits
     * @param start the int start of the light run
     * @param end the int end of the light run (exclusive)
     * @return true if there is a run of white cells bounded by start and end index, false otherwise
     */
    public static boolean isLightRun(byte[] row, int start, int end) {
        // The range is clipped to the row. A range lying wholly outside it leaves the loop empty,
        // and the method returns true.
        start = Math.max(start, 0);
        end = Math.min(end, row.length);
        for (int i = start; i < end; i++) {
            // Only the value 1 counts as dark; every other value counts as light.
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>Determines whether a column of the {@link ByteMatrix} holds no dark cell between a start
     * and an end row. The finder pattern penalty only applies when there is such a light run on the
     * top or bottom of the pattern.</p>
     *
     * @param m         the matrix cells
     * @param col       the int column to check
     * @param start     the int start row of the light run
     * @param end       the int end row of the light run (exclusive)
     * @return true if there is a run of white cells bounded by start and end index, false otherwise
     */
    public static boolean isLightColumnRun(byte[][] m, int col, int start, int end) {
        start = Math.max(start, 0);
        // The range is clipped against the number of rows only. col is not checked and must be
        // valid in every row.
        end = Math.min(end, m.length);
        for (int i = start; i < end; i++) {
            byte[] row = m[i];
            if (row[col] == 1) {
                return false;
            }
        }
        return true;
    }
}
