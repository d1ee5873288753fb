// Stand-in for the Facebook SDK's CodelessManager (not served): a = its instance, a(appId) = checkCodelessSession.
package y5;

public final class c_2 {
    public static final c_2 a = new c_2();

    // No codeless session service is served, so there is no session to check.
    public void a(String appId) {
    }
}
