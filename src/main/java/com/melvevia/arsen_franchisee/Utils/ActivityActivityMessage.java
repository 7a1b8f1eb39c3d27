package com.melvevia.arsen_franchisee.Utils;

/**
 * A bus message to an activity: a name or payload in message, and in from the other of the two.
 */
public class ActivityActivityMessage {
    private String message;
    private String from;

    public ActivityActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
