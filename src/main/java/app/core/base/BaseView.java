package app.core.base;

/**
 * Marker for the views that presenters drive.
 */
public interface BaseView {
}
