/*
 * Plain event holder with public, mutable fields. EventBus hands every subscriber the same
 * instance, so any change one subscriber makes is seen by the others.
 */
package app.ads.event;

/**
 * EventBus event: a code saying what happened, with optional data.
 */
public class MessageEvent {
    public int code;
    public Object data;

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }
}
