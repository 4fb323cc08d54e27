package app.main;

import android.os.Environment;

/**
 * The folder downloaded files are saved in (the public Download folder), with a trailing slash.
 */
public class DownloadDirectory {
    /**
     * Read once per instance; the trailing slash lets callers append a file name.
     */
    public String downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
}
