/*
 * An immutable value: all three fields are final and set once in the constructor.
 */
package media;

import android.net.Uri;

/** What a DataSource opens: a URI, from a position, for a length (-1 = to the end). */
public final class DataSpec {
  public final Uri uri;
  public final long position;
  public final long length;

  public DataSpec(Uri uri, long position, long length) {
    this.uri = uri;
    this.position = position;
    this.length = length;
  }
}
