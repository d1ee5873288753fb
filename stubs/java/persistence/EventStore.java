// Stand-in for Google datatransport's SQLiteEventStore (not served): CODEC is its payload encoding, Function the
// step it runs on a query cursor.
package persistence;

import encoding.Codec;

public final class EventStore {
    public static final Codec CODEC = new Codec();

    public interface Function {
        Object readBlobs(Object source);
    }
}
