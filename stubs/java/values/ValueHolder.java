// Stand-in for a Google measurement flag holder (GMS is not served): holds one value.
package values;

public final class ValueHolder {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
