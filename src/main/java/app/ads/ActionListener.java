/*
 * Callback for the three choices: agree, refuse and browse only.
 */
package app.ads;

public interface ActionListener {
    void onAgree();

    void onRefuse();

    void onBrowseOnly();
}
