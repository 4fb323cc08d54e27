/*
 * Holds a single identifier, assigned at run time rather than inline.
 */
package app.resources;

public final class AppFeatures {

	public static final int app_new_features;

	static {
		app_new_features = 2130903040;
	}

}
