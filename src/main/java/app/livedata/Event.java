/*
 * Event wrapper type whose Content subclass carries one final value.
 */
package app.livedata;

public class Event<T> {

    public static class Content<T> extends Event<T> {
        public final T value;

        public Content(T value) {
            this.value = value;
        }
    }
}
