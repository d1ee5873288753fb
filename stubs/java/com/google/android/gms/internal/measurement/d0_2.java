// Stand-in for a Google measurement phenotype flag (GMS is not served): d0_2.y.x.a() gives the flag's value holder.
package com.google.android.gms.internal.measurement;

import values.ValueHolder;

public final class d0_2 {
    public static final d0_2 y = new d0_2();
    public final Supplier x = new Supplier();

    public static final class Supplier {
        private final ValueHolder holder = new ValueHolder(null);

        public Object a() {
            return holder;
        }
    }
}
