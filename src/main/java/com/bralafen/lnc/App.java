/*
 * Keeps one lazily built f_2 per process in the Application. getProxy builds it through buildProxy
 * on the first call and returns the stored instance afterwards.
 */
package com.bralafen.lnc;

import android.app.Application;
import android.content.Context;

import e.e.a.c_2;
import e.e.a.f_2;
import e.e.a.r;
import e.e.a.s.e_2;
import e.e.a.u.a;

import java.io.File;

public class App extends Application
{
    public f_2 cache;

    public final f_2 buildProxy()
    {
        a cacheKeyGenerator=new a(this);

        r.a(this);

        // cache limited to 512 MB
        e.e.a.s.f_2 lru=new e.e.a.s.f_2(1024 * 1024 * 512L);

        e_2 nameGenerator=new e_2();

        e.e.a.t.a injector=new e.e.a.t.a();

        // The files go in a "video-cache" folder under the app's external cache directory.
        File cacheDir=new File(getExternalCacheDir(), "video-cache");

        c_2 config=new c_2(cacheDir, nameGenerator, lru, cacheKeyGenerator, injector);

        return new f_2(config, null);

    }

    public  static f_2 getProxy(Context context)
    {
        // The cast holds only when App is the application class, whatever context is passed.
        App app=(App)context.getApplicationContext();

        return app.cache == null ? (app.cache = app.buildProxy()) : app.cache;

    }
}
