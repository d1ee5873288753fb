// Stand-in for the Facebook SDK's on-device Model (not served); the decompiled fragments only hand it on.
package e6;

public final class b_2 {
}
