package p.a.y.e.a.s.e.net;

/**
 * One target of a group send: the friend's uid and the name shown for them.
 */
public class GroupSendTarget {
    private final String id;
    private final String name;

    public GroupSendTarget(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
