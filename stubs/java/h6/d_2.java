// Stand-in for the Facebook SDK's SuggestedEventsManager (not served); the decompiled fragments only lock on it.
package h6;

public final class d_2 {
}
