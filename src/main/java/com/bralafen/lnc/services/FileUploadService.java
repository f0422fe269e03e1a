package com.bralafen.lnc.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import d.i.e.e_2;

import e.i.b.n.f_2;
import e.i.b.n.i_2;

public class FileUploadService extends e_2 {

    public String description;
    public String videoUrl;
    public String uploadPath;
    public String fileName;
    public String fileType;
    public String userId;
    public f_2 postsReference;

    public FileUploadService() {
        // The "Posts" reference is resolved once, when the service is constructed.
        this.postsReference = i_2.b().d("Posts");
    }

    public static void enqueueUpload(Context context, Intent work) {
        ComponentName name = new ComponentName(context, FileUploadService.class);
        // hand the work to this service's enqueuer under job id 102
        synchronized (e_2.i) {
            e_2.h_2 workEnqueuer = e_2.b(context, name, true, 102);
            workEnqueuer.b(102);
            workEnqueuer.a(work);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void notifyUploadSuccess(FileUploadService context) {
        // Receivers must register for "my.own.broadcast" and read the "result" extra.
        Intent local = new Intent();
        local.setAction("my.own.broadcast");
        local.putExtra("result", "Video uploading successful");
        d.r.a.a.a(context).c(local);
        Log.i("FileUploadService", "onSuccess: File Uploaded");
    }
}
