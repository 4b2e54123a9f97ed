/*
 * Receives the source, its DataSpec and a byte count per transfer.
 */
package media;

/** Told about the bytes a DataSource transfers. */
public interface TransferListener {
  void onBytesTransferred(DataSource source, DataSpec dataSpec, int bytesTransferred);
}
