// Stand-in for the billing library's API-call log event: only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** One billing call's outcome: what happened, in which operation, and the service's answer. */
public final class z1_2 {

    public final int eventType;

    public final int operation;

    public final int responseCode;

    public final String debugMessage;

    public z1_2(int eventType, int operation, int responseCode, String debugMessage) {
        this.eventType = eventType;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "event " + eventType + " in operation " + operation + ": " + responseCode + " " + debugMessage;
    }
}
