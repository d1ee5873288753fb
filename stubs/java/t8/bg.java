// Stand-in for an AdMob-internal interface (not served); the decompiled fragment overrides no method of it.
package t8;

public interface bg {
}
