// Stand-in for an AdMob-internal argument type (AdMob is not served; identity unknown).
package a7;

public final class p_2 {
}
