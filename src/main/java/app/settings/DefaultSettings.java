package app.settings;

/** The settings object AppConstants creates; it holds no values of its own. */
public final class DefaultSettings {
}
