// Stand-in for a Google measurement marker interface (GMS is not served).
package registry;

public interface Registrable {
}
