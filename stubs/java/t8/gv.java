// Stand-in for AdMob's JavaScript event handler (not served); the decompiled fragment only passes it on.
package t8;

public interface gv {
}
