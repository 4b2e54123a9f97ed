/*
 * Returns a new DeletionRequest builder on every call, so builders from separate calls are
 * separate objects.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestFactory {
    public static DeletionRequest.Builder newBuilder() {
        return new DeletionRequest.Builder();
    }
}
