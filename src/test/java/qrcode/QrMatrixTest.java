/*
 * Pins down how ByteMatrix stores, reads and prints cells, the bits that ErrorCorrectionLevel
 * gives each level, and that ByteArrayPair keeps the arrays it is given.
 */
package qrcode;

import static org.junit.Assert.*;

import org.junit.Test;

import qrcode.errorlevel.ErrorCorrectionLevel;
import qrcode.matrix.ByteArrayPair;
import qrcode.matrix.ByteMatrix;

public class QrMatrixTest {

    @Test
    public void cellsGoByXThenYAndRenderRowByRow() {
        // Width 3 and height 2, so x runs from 0 to 2 and y from 0 to 1, as the two throws at the
        // end confirm.
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.set(2, 1, 1);
        // Cells hold bytes: 257 keeps its low 8 bits, giving 1, and 256+2 gives 2, while -1 stays
        // -1.
        matrix.set(0, 1, 257);
        matrix.set(1, 0, 256 + 2);
        matrix.setBoolean(1, 1, true);
        // true writes 1, and false writes 0 over the earlier 1 at (2,1).
        matrix.setBoolean(2, 1, false);
        matrix.set(0, 0, -1);
        assertEquals(1, matrix.get(0, 1));
        assertEquals(0, matrix.get(2, 1));
        assertEquals(2, matrix.get(1, 0));
        assertEquals(-1, matrix.get(0, 0));
        // Each row is printed with y=0 first. A cell prints as " 0" or " 1", and any other value,
        // here -1 and 2, prints as two spaces.
        assertEquals("     0\n 1 1 0\n", matrix.toString());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> matrix.set(1, 2, 1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> matrix.get(3, 0));
    }

    @Test
    public void levelBitsAndPairsKeepWhatTheyAreGiven() {
        int[] bits = new int[4];
        // The array is indexed by ordinal, so the expected values read L=1, M=0, Q=3, H=2.
        for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) bits[level.ordinal()] = level.bits;
        assertArrayEquals(new int[]{1, 0, 3, 2}, bits);
        assertEquals("[L, M, Q, H]", java.util.Arrays.toString(ErrorCorrectionLevel.values()));
        byte[] data = {1, 2}, ec = {3};
        ByteArrayPair pair = new ByteArrayPair(data, ec);
        // The change shows through pair.data, so the pair holds the caller's array rather than a
        // copy.
        data[0] = 9;
        assertEquals(9, pair.data[0]);
        assertSame(ec, pair.errorCorrection);
    }
}
