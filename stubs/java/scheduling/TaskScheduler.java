// Stand-in for OkHttp's concurrent TaskRunner companion as the decompiled AppUtils reads it: its backend and logger.
package scheduling;

import java.util.logging.Logger;

public final class TaskScheduler {
    public static final Backend BACKEND = new Backend();
    public static final Logger LOGGER = Logger.getLogger(TaskScheduler.class.getName());

    private TaskScheduler() {
    }

    public static final class Backend {
    }
}
