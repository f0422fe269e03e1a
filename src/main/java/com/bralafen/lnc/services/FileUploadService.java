/*
 * Uploads a video file with a generated JPEG thumbnail to the server named by the base_url
 * resource. Callers queue an Intent through enqueueUpload. onHandleWork later copies its extras
 * into instance fields, builds a Retrofit client and sends a multipart request whose response goes
 * to UploadCallback on the main thread. notifyUploadSuccess sends the local "my.own.broadcast"
 * result to listeners.
 */
package com.bralafen.lnc.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralafen.lnc.R;

import app.localnews.ui.VideoUploadService;

import d.i.e.e_2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import e.j.a.upload.UploadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FileUploadService extends e_2 {

    public String description;
    public String videoUrl;
    public String uploadPath;
    public String fileName;
    public String fileType;
    public String userId;
    public DatabaseReference postsReference;

    public FileUploadService() {
        // Each instance gets a reference to the "Posts" node of the default Firebase database when
        // it is constructed.
        this.postsReference = FirebaseDatabase.getInstance().getReference("Posts");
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

    /**
     * The service itself serves as the Context, and only receivers registered locally for
     * "my.own.broadcast" get the result string.
     */
    public static void notifyUploadSuccess(FileUploadService context) {
        Intent local = new Intent();
        local.setAction("my.own.broadcast");
        local.putExtra("result", "Video uploading successful");
        LocalBroadcastManager.getInstance(context).sendBroadcast(local);
        Log.i("FileUploadService", "onSuccess: File Uploaded");
    }

    @Override
    public void onHandleWork(Intent work) {
        description = work.getStringExtra("description");
        uploadPath = work.getStringExtra("uploadPath");
        fileName = work.getStringExtra("fileName");
        // The place travels in userId; UploadCallback stores it as "location".
        userId = work.getStringExtra("location");
        // The callback executor posts to the main looper, so UploadCallback runs on the UI thread
        // and not on an OkHttp worker thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
        VideoUploadService uploadService = retrofit.create(VideoUploadService.class);
        // new File(uploadPath) throws NullPointerException when the "uploadPath" extra is absent.
        MultipartBody.Part video = MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(MediaType.parse("video/*"), new File(uploadPath)));
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), fileName);
        RequestBody thumbnail = RequestBody.create(MediaType.parse("image/jpeg"), thumbnail(uploadPath));
        // enqueue is asynchronous, so onHandleWork returns before the request completes and the
        // response reaches UploadCallback later.
        uploadService.uploadVideo(video, name, thumbnail).enqueue(new UploadCallback(this));
    }

    /** The video's first frame as JPEG bytes, or no bytes when none can be made. */
    public static byte[] thumbnail(String path) {
        // Closing the retriever can throw IOException, and a bad path makes setDataSource throw a
        // RuntimeException, so both are caught.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
                return jpeg.toByteArray();
            }
        } catch (IOException | RuntimeException e) {
            Log.e("FileUploadService", "thumbnail: " + e);
        }
        // Returning an empty array instead of throwing lets the upload go ahead with a zero-length
        // thumbnail part.
        return new byte[0];
    }
}
