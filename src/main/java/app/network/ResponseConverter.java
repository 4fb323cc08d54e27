/*
 * Turns a raw response body string into the string passed on downstream.
 */
package app.network;

public interface ResponseConverter {

    String convert(String data);

}
