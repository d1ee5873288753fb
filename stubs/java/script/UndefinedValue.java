// Stand-in for the GMS-measurement script interpreter's undefined value (not served).
package script;

public final class UndefinedValue implements Value {
    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }
}
