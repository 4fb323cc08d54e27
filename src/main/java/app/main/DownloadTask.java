/*
 * Downloads a file on its own thread. The fields are set first, then execute() starts a new thread
 * that runs download(). Progress calls to listener happen on that background thread.
 */
package app.main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into directory + fileName on a background thread and reports the percentage of
 * sizeKb received to listener (0 to 99 while running, 100 once the file is complete).
 */
public class DownloadTask {
    public String fileName;
    public String url;
    public String directory;
    public int sizeKb;
    public ProgressListener listener;

    public interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * Each call starts a new thread, so calling it twice runs two downloads into the same file.
     */
    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    public void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiServer.rewrite(url)).openConnection();
            // The target folder is created if it is missing.
            new File(directory).mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(directory, fileName))) {
                byte[] buffer = new byte[8192];
                long received = 0;
                int lastPercent = -1;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    received += count;
                    // The percentage is based on sizeKb, not on the server's length: with sizeKb =
                    // 200, 102400 bytes received gives 50. The cap keeps it at 99 even when the
                    // file is larger than expected.
                    int percent = (int) Math.min(99, received * 100 / (sizeKb * 1024L));
                    // The listener is called only when the whole percentage changes, not once per
                    // buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            listener.onProgress(100);
        } catch (IOException e) {
            // On failure the error is only printed, and the listener never receives 100.
            e.printStackTrace();
        }
    }
}
