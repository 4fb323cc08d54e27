/*
 * Holds one mutable listener callback that receives values of type T.
 */
package app.livedata;

public class ListenerHolder<T> {
    public Listener<T> listener;

    public interface Listener<T> {
        void onChanged(T value);
    }
}
