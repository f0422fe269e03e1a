// Stand-in for the video cache's Config: cache folder, file namer, size limit, source info and headers.
package e.e.a;

import java.io.File;

public class c_2 {
    public final File dir;
    public final e.e.a.s.e_2 nameGenerator;
    public final e.e.a.s.f_2 diskUsage;
    public final e.e.a.u.a sourceInfo;
    public final e.e.a.t.a headers;

    public c_2(File dir, e.e.a.s.e_2 nameGenerator, e.e.a.s.f_2 diskUsage, e.e.a.u.a sourceInfo, e.e.a.t.a headers) {
        this.dir = dir;
        this.nameGenerator = nameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfo = sourceInfo;
        this.headers = headers;
    }
}
