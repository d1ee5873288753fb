// Stand-in for the Facebook SDK's FetchedAppSettings (not served): g = codelessEventsEnabled.
package j6;

public final class o_2 {
    public boolean g;
}
