package util;

/** Bytes with a read position; the first limit bytes of data are valid. */
public final class ParsableByteArray {
  private final byte[] data;
  private final int limit;
  private int position;

  public ParsableByteArray(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  public byte[] getData() {
    return data;
  }

  public int limit() {
    return limit;
  }

  public int bytesLeft() {
    return limit - position;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }
}
