/*
 * Adapts a ClickHandler to View.OnClickListener by forwarding each click, with the clicked view,
 * to handleClick.
 */
package app.ui.home;

import android.view.View;

import click.ClickHandler;

public final class ViewClickListener implements View.OnClickListener {
    public final ClickHandler handler;

    public ViewClickListener(ClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickHandler clickHandler = this.handler;
        clickHandler.handleClick(view);
    }
}
