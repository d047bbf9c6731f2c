package app.base;

/**
 * Marker for views that a presenter can attach to.
 */
public interface BaseView {
}
