package com.melvevia.arsen_franchisee.Utils;

/**
 * A bus message from an activity to its open sheets; from names what it is for.
 */
public class FragmentActivityMessage {
    private String message;
    private String from;

    public FragmentActivityMessage(String message, String from) {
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
