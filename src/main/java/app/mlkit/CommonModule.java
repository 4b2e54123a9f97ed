/*
 * Stores the given delegate and the object zzlw.zzb returns for "common" in final fields that this
 * class never reads.
 */
package app.mlkit;

import com.google.android.gms.internal.mlkit_common.zzll;
import com.google.android.gms.internal.mlkit_common.zzlw;
import com.google.mlkit.common.sdkinternal.i_2;

public final class CommonModule {
    private final i_2 delegate;
    private final zzll logger;

    public CommonModule(i_2 delegate) {
        zzll logger = zzlw.zzb("common");
        this.delegate = delegate;
        this.logger = logger;
    }
}
