/*
 * Fragment lifecycle stages from attach to detach, listed in the order they occur.
 */
package app.event;

public enum FragmentEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
