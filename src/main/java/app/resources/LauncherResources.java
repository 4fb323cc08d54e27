/*
 * Holds a single identifier, assigned at run time rather than inline.
 */
package app.resources;

public final class LauncherResources {

	public static final int ic_launcher;

	static {
		ic_launcher = 2131623936;
	}

}
