package p.a.y.e.a.s.e.net;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide components: the event bus that pages post their events on.
 */
public class AppComponents {
    private static final AppComponents INSTANCE = new AppComponents();

    public static AppComponents getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
