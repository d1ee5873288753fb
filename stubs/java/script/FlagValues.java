// Stand-in for a GMS-measurement flag-values interface (not served): value() reads one flag.
package script;

public interface FlagValues {
    Object value();
}
