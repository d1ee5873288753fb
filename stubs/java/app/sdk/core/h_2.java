// Stand-in for the Facebook SDK's SuggestedEventsManager enable task (not served): z is the task.
package app.sdk.core;

public final class h_2 implements Runnable {
    public static final h_2 z = new h_2();

    // The suggested-events manager (h6.d_2) is not served, so there is nothing to enable.
    @Override
    public void run() {
    }
}
