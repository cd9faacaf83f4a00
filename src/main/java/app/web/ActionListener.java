/*
 * Single no-argument callback for an event with no payload.
 */
package app.web;

public interface ActionListener {
    void onEvent();
}
