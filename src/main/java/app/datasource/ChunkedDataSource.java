package app.datasource;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import media.DataSource;
import media.DataSpec;
import media.TransferListener;
import util.Assertions;
import util.ParsableByteArray;

/**
 * Parses chunked data read from another {@link DataSource} to produce a stream of
 * underlying media data.
 */
final class ChunkedDataSource implements DataSource {

  /** Called when a new chunk of data is parsed. */
  public interface ChunkListener {
    /**
     * Called only with a non-empty chunk whose trailing zero bytes have been dropped.
     */
    public void onChunk(ParsableByteArray chunk);
  }

  private final DataSource upstream;
  private final int chunkSize;
  private final ChunkListener listener;

  // Single byte for reading chunk header (a single byte storing the chunk length in units of 16 bytes).
  private final byte[] headerBuffer;
  /**
   * Remaining bytes in the current response chunk. A value of zero means we are waiting for the
   * header byte of the next chunk.
   */
  private int remaining;

  /**
   * @param upstream Source for the chunked data.
   * @param chunkSize Size in bytes of each chunk.
   */
  public ChunkedDataSource(DataSource upstream, int chunkSize, ChunkListener listener) {
    // A zero or negative size would leave the source with no media bytes between chunk headers.
    Assertions.checkArgument(chunkSize > 0);
    this.upstream = upstream;
    this.chunkSize = chunkSize;
    this.listener = listener;
    this.headerBuffer = new byte[1];
    // Starting at chunkSize means the first chunkSize bytes are passed through as media before any
    // header byte is read.
    this.remaining = chunkSize;
  }

  /**
   * Reads the next chunk.
   * @return false if the end of the data was reached before the chunk was complete, else true.
   */
  private boolean readChunk() throws IOException {
    int readLength = upstream.read(headerBuffer, 0, 1);
    if (readLength == -1) {
      // End of data.
      return false;
    }
    // Mask before shifting so header bytes of 0x80 and above count as positive, not sign-extended.
    // For example, 0x03 gives 48 bytes and 0xFF gives the maximum of 4080.
    int count = (headerBuffer[0] & 0xFF) << 4;
    // An empty chunk is a valid header. It is consumed without notifying the listener.
    if (count == 0) {
      return true;
    }
    byte[] chunkData = new byte[count];
    int chunkRemaining = count;
    int readOffset = 0;
    // Upstream may return fewer bytes than asked, so loop until the whole chunk is in the buffer.
    while (chunkRemaining > 0) {
      readLength = upstream.read(chunkData, readOffset, chunkRemaining);
      if (readLength == -1) {
        return false;
      }
      readOffset += readLength;
      chunkRemaining -= readLength;
    }
    // Truncate any trailing zeros.
    while (count > 0) {
      if (chunkData[count - 1] != 0) {
        break;
      }
      count--;
    }
    // A chunk of only zero bytes shrinks to zero length and is not reported.
    if (count > 0) {
      listener.onChunk(new ParsableByteArray(chunkData, count));
    }
    return true;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    // Zero means the previous media run is used up, so the next upstream byte is a chunk header.
    if (remaining == 0) {
      if (!readChunk()) {
        return -1;
      }
      remaining = chunkSize;
    }
    // Clamping to remaining keeps a single read from running past the media run into the next
    // header byte.
    int bytesRead = upstream.read(buffer, offset,
        Math.min(remaining, readLength));
    // At end of input remaining is left as it was, so it never goes negative.
    if (bytesRead != -1) {
      remaining -= bytesRead;
    }
    return bytesRead;
  }

  /**
   * Always throws. This source does not open its upstream.
   */
  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  @Nullable
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  /**
   * Always throws. This source does not close its upstream.
   */
  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }
}
