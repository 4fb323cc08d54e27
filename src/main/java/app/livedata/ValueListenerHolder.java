/*
 * ListenerHolder subtype adding nothing beyond the inherited listener field.
 */
package app.livedata;

public class ValueListenerHolder<T> extends ListenerHolder<T> {
}
