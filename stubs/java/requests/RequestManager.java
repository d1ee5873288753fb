// Stand-in for Coil's ViewTargetRequestManager (Coil is not served): the object Coil attaches to a view and that
// follows the view's attach state.
package requests;

import android.view.View;

public final class RequestManager implements View.OnAttachStateChangeListener {
    public final View view;
    public boolean attached;

    public RequestManager(View view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
    }
}
