// Stand-in for an obfuscated GMS-measurement phenotype flag accessor (not served): y is its shared instance and
// x.a() the supplier's get() of the flag values. No flag values are served, so the supplier refuses.
package com.google.android.gms.internal.measurement;

public final class w_2 {
    public static final w_2 y = new w_2();
    public final ValueSupplier x = new ValueSupplier();

    public static final class ValueSupplier {
        public Object a() {
            throw new UnsupportedOperationException("GMS measurement flag values are not available");
        }
    }
}
