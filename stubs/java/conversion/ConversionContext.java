// Stand-in for Coil's request Options (Coil is not served), with the context the converters read.
package conversion;

import android.content.Context;

public final class ConversionContext {
    public final Context context;

    public ConversionContext(Context context) {
        this.context = context;
    }
}
