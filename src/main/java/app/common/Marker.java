/*
 * Declares an empty interface that has no methods to implement.
 */
package app.common;

public interface Marker {
}
