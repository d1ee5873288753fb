// Stand-in for the GMS-measurement script interpreter's number value (not served).
package script;

public final class NumberValue implements Value {
    private final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    // 0 and NaN are false, like in JavaScript.
    @Override
    public Boolean asBoolean() {
        return !(Double.isNaN(value) || value == 0);
    }
}
