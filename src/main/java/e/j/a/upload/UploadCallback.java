/*
 * Handles the upload server's reply for FileUploadService and saves the described post under the
 * service's postsReference. The body loses its double backslashes and is cut to its outer braces
 * before parsing. On status "true", the data entries set service.videoUrl and service.fileType.
 * These, the service's description and userId, and the signed-in user's id are written under a
 * fresh push key, and a successful write calls FileUploadService.notifyUploadSuccess. A missing
 * body, a failed call, a null description or a failed write shows "Post Uploading fails"; parse
 * errors are only printed.
 */
package e.j.a.upload;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.bralafen.lnc.services.FileUploadService;

import e.i.a.d.k.c_2;
import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;
import e.i.a.d.k.j_2;

import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON object in response.body(), shows its message, and on status "true" stores a post
 * record.
 */
public class UploadCallback implements Callback<String> {


    /**
     * Supplies the context for toasts and holds the shared upload state: description, userId and
     * postsReference are read, and videoUrl and fileType are written.
     */
    public final FileUploadService service;

    public UploadCallback(FileUploadService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        // An error reply has no body: the upload failed.
        if (response.body() == null) {
            Toast.makeText(service.getApplicationContext(), "Post Uploading fails", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("mullllll", response.body().toString());
        try {

            JSONObject obj;
            // Removes every two-backslash sequence, so text {\\"a\\":1} becomes {"a":1} before the
            // braces are located.
            String body = response.body().replace("\\\\", "");
            Log.e("REPLA", body);


            // Keeps only the text from the first "{" to the last "}", so 'ok {"a":1} end' parses
            // as {"a":1}. Text with no braces throws StringIndexOutOfBoundsException, caught below.
            obj = new JSONObject(body.substring(body.indexOf("{"), body.lastIndexOf("}") + 1));
            // getString throws JSONException when message or status is missing, which ends
            // handling before anything is stored.
            Toast.makeText(service.getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
            Log.e("FILE_UPLOAD", "" + obj);
            if (obj.getString("status").equals("true")) {

                JSONArray dataarray = obj.getJSONArray("data");
                // Each entry overwrites the same two fields, so only the last entry's values
                // remain. optString gives "" for a missing key, and an empty array leaves the
                // fields as they were.
                for (int i = 0; i < dataarray.length(); i++) {
                    JSONObject playerObject = dataarray.getJSONObject(i);
                    service.videoUrl = playerObject.optString("pathToFile");
                    service.fileType = playerObject.optString("blank_field");
                    Log.e("responce", playerObject.toString());
                }

                if (service.description != null) {
                    // docId serves both as the document key passed to child and as the postId field.
                    String docId = service.postsReference.push().getKey();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // Requires a signed-in user, since getUid() is called on getCurrentUser()
                    // directly.
                    map.put("userid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                    map.put("location", service.userId);
                    map.put("videoUrl", service.videoUrl);
                    map.put("imageUrl", service.fileType);
                    map.put("description", service.description);
                    map.put("timeStamp", new Date().getTime());
                    map.put("postId", docId);

                    h_2<Void> dd = service.postsReference.child(docId).setValue(map);
                    e0<Void> postTask = (e0<Void>) dd;
                    // The callback given to b acts only when task.m() is true, and then calls
                    // notifyUploadSuccess; the one given to c logs the exception message and shows
                    // the failure toast.
                    postTask.b(j_2.a, new c_2<Void>() {
                        @Override
                        public void a(h_2<Void> task) {
                            if (task.m()) {
                                Log.e("onComplete", "Posted Succesfully");
                                FileUploadService.notifyUploadSuccess(service);
                            }
                        }
                    });
                    postTask.c(j_2.a, new e.i.a.d.k.d_2() {
                        @Override
                        public void c(Exception e) {
                            Log.d("errorcheck", e.getMessage());
                            Toast.makeText(service.getApplicationContext(), "Post Uploading fails", Toast.LENGTH_SHORT).show();
                        }
                    });


                } else {
                    // A null description stores nothing and shows the failure toast right after
                    // the server's message toast.
                    Toast.makeText(service.getApplicationContext(),
                            "Post Uploading fails", Toast.LENGTH_SHORT).show();
                }


            }

        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no response arrives, for example on a network
     * error.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Logs the call and tells the user the upload failed.
        Log.d("gttt", call.toString());
        Toast.makeText(service.getApplicationContext(), "Post Uploading fails", Toast.LENGTH_SHORT).show();

    }
}
