/*
 * Serves two callback roles: d turns on IapManager when given true, and readBlobs joins the blobs
 * from a cursor's rows into one byte array. Both singletons are built by the same default
 * constructor.
 */
package app.sdk.core;

import android.database.Cursor;

import com.facebook.internal.FeatureManager;

import encoding.Codec;
import iap.IapManager;
import persistence.EventStore;
import safety.CrashShield;

import java.util.ArrayList;

public final class IapFeature implements FeatureManager.a_2, EventStore.Function {
    public static final IapFeature INSTANCE = new IapFeature();
    public static final IapFeature SECONDARY_INSTANCE = new IapFeature();

    @Override
    public void d(boolean enabled) {
        if (enabled) {
            IapManager manager = IapManager.INSTANCE;
            // Skipped while CrashShield reports IapManager blocked; any throwable from set or
            // start goes to handleThrowable instead of the caller.
            if (!CrashShield.isBlocked(IapManager.class)) {
                try {
                    IapManager.ENABLED.set(true);
                    IapManager.start();
                } catch (Throwable e) {
                    CrashShield.handleThrowable(e, IapManager.class);
                }
            }
        }
    }

    // Concatenates the blob in column 0 of every row.
    @Override
    public Object readBlobs(Object source) {
        Codec codec = EventStore.CODEC;
        Cursor cursor = (Cursor) source;
        ArrayList arrayList = new ArrayList();
        int res = 0;
        // Reads from the cursor's current position to the end without closing it; the first pass
        // sums the lengths so the result is sized exactly, and no rows give an empty array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            res += blob.length;
        }
        byte[] result = new byte[res];
        int pos = 0;
        // Copies in row order, so blobs of 3 and 5 bytes give 8 bytes with the second starting at
        // offset 3.
        for (int i = 0; i < arrayList.size(); i++) {
            byte[] src = (byte[]) arrayList.get(i);
            System.arraycopy(src, 0, result, pos, src.length);
            pos += src.length;
        }
        return result;
    }
}
