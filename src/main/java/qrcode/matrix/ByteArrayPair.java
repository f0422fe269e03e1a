/*
 * Holder pairing a block of data bytes with its error correction bytes; the arrays are stored as
 * passed, not copied, so later changes to them show through.
 */
package qrcode.matrix;

public final class ByteArrayPair {
  public final byte[] data;
  public final byte[] errorCorrection;

  public ByteArrayPair(byte[] data, byte[] errorCorrection) {
    this.data = data;
    this.errorCorrection = errorCorrection;
  }

}
