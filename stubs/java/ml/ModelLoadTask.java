// Stand-in for the Facebook SDK's ModelManager.enable task (not served): INSTANCE is the task.
package ml;

public final class ModelLoadTask implements Runnable {
    public static final ModelLoadTask INSTANCE = new ModelLoadTask();

    // No model service is served, so there are no models to load.
    @Override
    public void run() {
    }
}
