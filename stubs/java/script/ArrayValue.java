// Stand-in for the GMS-measurement script interpreter's sparse array value (not served): a hole reads as undefined.
package script;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class ArrayValue implements Value {
    private final TreeMap<Integer, Value> elements = new TreeMap<>();

    public int length() {
        return elements.isEmpty() ? 0 : elements.lastKey() + 1;
    }

    public Iterator<Integer> indices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < length(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public boolean hasElement(int index) {
        return elements.containsKey(index);
    }

    public Value get(int index) {
        Value value = elements.get(index);
        return value != null ? value : new UndefinedValue();
    }

    public void set(int index, Value value) {
        elements.put(index, value);
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
