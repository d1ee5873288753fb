// Stand-in for a GMS measurement flag registry (not served); the decompiled fragment only reads its instance.
package d9;

public final class m1_2 {
}
