// Stand-in for the video cache's TotalSizeLruDiskUsage: keeps a folder within a total size, dropping oldest files first.
package e.e.a.s;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class f_2 {
    public final long maxBytes;

    public f_2(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public void a(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) total += file.length();
        for (File file : files) {
            if (total <= maxBytes) break;
            total -= file.length();
            file.delete();
        }
    }
}
