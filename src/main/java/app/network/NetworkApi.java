/*
 * Marker interface declaring no methods, implemented by NetworkClient.
 */
package app.network;

public interface NetworkApi {
}
