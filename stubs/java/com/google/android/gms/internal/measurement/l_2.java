// Stand-in for a GMS measurement phenotype flag group (not served): y its supplier, a() the current flags, a() on those the flag value.
package com.google.android.gms.internal.measurement;

public final class l_2 {
    public static final l_2 y = new l_2();
    private final Flags flags = new Flags();

    public Flags a() {
        return flags;
    }

    public static final class Flags {
        public volatile Object value;

        public Object a() {
            return value;
        }
    }
}
