package app.color;

/**
 * The app's color binding, bound by the app module to ColorImpl.
 */
public interface Color {
}
