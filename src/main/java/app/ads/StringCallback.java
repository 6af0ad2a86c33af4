/*
 * One-method callback that hands back a single string value.
 */
package app.ads;

public interface StringCallback {
    void onValue(String adJson);
}
