// Stand-in for an unidentified GMS-measurement flag holder type (not served); the decompiled AppUtils only reads it.
package flags;

public class FlagHolder {
}
