package app.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A file under downloadDirectory + folder, whose directory is created on construction when missing.
 */
public class CachedFile extends DownloadDirectory {
    public File file;
    public String text;
    public String fileName;

    public CachedFile(String folder, String fileName) {
        this.fileName = fileName;
        File file = new File(downloadDirectory + folder);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.file = new File(file, fileName);
    }

    // Last modification time in seconds, or 0 when the file is missing.
    public long getLastModified() {
        if (exists()) {
            return this.file.lastModified() / 1000;
        }
        return 0L;
    }

    public boolean exists() {
        return this.file.exists();
    }

    /**
     * Returns "" on IOException and for an empty file.
     */
    public String readText() {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(this.file));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append("\n");
            }
            bufferedReader.close();
            // Removes only the final newline added by the loop.
            return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        } catch (IOException e2) {
            e2.printStackTrace();
            return "";
        }
    }
}
