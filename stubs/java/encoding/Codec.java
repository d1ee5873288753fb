// Stand-in for Google datatransport's Encoding (not served): the encoding an event payload is stored in.
package encoding;

public final class Codec {
}
