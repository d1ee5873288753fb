// Stand-in for the GMS-measurement script interpreter's argument-count checks (not served).
package script;

import java.util.List;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkMinArgs(String name, int min, List<?> args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(name + " requires at least " + min + " parameters");
        }
    }

    public static void checkMaxArgs(String name, int max, List<?> args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(name + " accepts at most " + max + " parameters");
        }
    }
}
