// Stand-in for a Google measurement flag supplier interface (GMS is not served).
package provider;

public interface ValueProvider {
    Object provideValue();
}
