// Stand-in for a GMS-measurement phenotype flag's value loader (not served), as the decompiled AppUtils implements it.
package flags;

public interface FlagSupplier {
    Object loadSdkValue();
}
