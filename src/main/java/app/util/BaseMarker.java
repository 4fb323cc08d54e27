/*
 * Empty class with no fields or methods, usable only as a type or a base class.
 */
package app.util;

public class BaseMarker {
}
