/*
 * Retrofit description of a multipart POST to vedio_upload.php, relative to the base URL of the
 * Retrofit instance that builds it. It sends a video file part plus "filename" and "tmbnail" text
 * parts and reads the reply as a String.
 */
package app.localnews.ui;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VideoUploadService {
    @POST("vedio_upload.php")
    @Multipart
    Call<String> uploadVideo(@Part MultipartBody.Part video,
                            @Part("filename") RequestBody filename,
                            @Part("tmbnail") RequestBody thumbnail);
}
