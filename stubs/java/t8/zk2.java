// Stand-in for media3's Extractor as embedded in AdMob (not served); the decompiled fragment only names its class.
package t8;

public interface zk2 {
}
