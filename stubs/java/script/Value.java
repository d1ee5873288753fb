// Stand-in for the GMS-measurement script interpreter's value type (not served): asBoolean() is its truthiness.
package script;

public interface Value {
    Boolean asBoolean();
}
