package com.melvevia.arsen_franchisee.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The one bus the screens and UtilMethods share: the default EventBus.
 */
public class GlobalBus {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
