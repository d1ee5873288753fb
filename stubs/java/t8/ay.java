// Stand-in for AdMob's JavaScript engine session (not served): A0 unregisters an event handler.
package t8;

public interface ay {
    void A0(String name, gv handler);
}
