// Stand-in for an unidentified GMS-measurement class (not served) that the decompiled AppUtils only instantiates.
package flags;

public class Converter {
}
