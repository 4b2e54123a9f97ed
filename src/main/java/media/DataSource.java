/*
 * A caller opens one DataSpec, reads until -1, then closes; getResponseHeaders defaults to an
 * empty, unmodifiable map, and added listeners hear about transferred bytes.
 */
package media;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A source of media bytes, read after open() until it returns -1. */
public interface DataSource {
  long open(DataSpec dataSpec) throws IOException;

  int read(byte[] buffer, int offset, int length) throws IOException;

  Uri getUri();

  default Map<String, List<String>> getResponseHeaders() {
    return Collections.emptyMap();
  }

  void addTransferListener(TransferListener transferListener);

  void close() throws IOException;
}
