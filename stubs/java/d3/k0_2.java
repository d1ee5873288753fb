// Stand-in for the Adjust SDK's ILogger (not served), named by the reflective look-ups of the decompiled fragments.
package d3;

public interface k0_2 {
}
