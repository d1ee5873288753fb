package com.bratevex.ikev2.logic;

import java.util.concurrent.Callable;

/** Runs a state change on the service's handler and tells the service's listeners when it changed something. */
public class CallableTask implements Runnable {
    private final VpnStateService service;
    private final Callable<Boolean> change;

    public CallableTask(VpnStateService service, Callable<Boolean> change) {
        this.service = service;
        this.change = change;
    }

    @Override
    public void run() {
        try {
            if (change.call()) {
                for (VpnStateService.StateListener listener : service.listeners) {
                    listener.onStateChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
