/*
 * Provides a static init method that performs no work when called.
 */
package app.measurement;

public final class MeasurementInit {
    public static void init() {
    }
}
