package app.keyboard;

/**
 * Empty interface; an instance is only handed on to the keyboard view.
 */
public interface KeyboardWatcher {
}
