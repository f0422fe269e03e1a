/*
 * Shows the add-media screen with two choices, recording a video or picking one from the gallery,
 * labelled in the app's chosen language. onCreateView builds a localized context through
 * LocaleHelper, uses its resources for the two captions, and sets each button to start its
 * activity.
 */
package app.talrolia;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralafen.lnc.CameraActivity;
import com.bralafen.lnc.R;
import com.bralafen.lnc.galleyactivity.gallery_activity;

import com.bralafen.lnc.LocaleHelper;

public class MediaPickerFragment extends Fragment
{
    /**
     * These views are assigned only in onCreateView and are null before it runs.
     */
    public ImageButton cameraButton,galleryButton;
    public TextView galleryText, cameraText;
    public View rootView;
    public Context context;
    public Resources resources;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MediaPickerFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getLanguage gives a code string; when it is empty, "en" is passed to setLocale instead, so
        // context is never built from an empty code.
        if(LocaleHelper.getLanguage(q()).length()!=0)
        {
            context=LocaleHelper.setLocale(q(),LocaleHelper.getLanguage(q()));
        }
        else
        {
            context=LocaleHelper.setLocale(q(),"en");
        }
        // Captions are read from the resources of the context that setLocale returned, not from
        // the fragment's default resources.
        resources = context.getResources();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_add, container, false);
        galleryButton = rootView.findViewById(R.id.gallerybutton);
        cameraButton = rootView.findViewById(R.id.camerabutton);
        galleryText = rootView.findViewById(R.id.tv_gallery);
        cameraText = rootView.findViewById(R.id.tv_camera);
        galleryText.setText(resources.getString(R.string.choose_video_from_gallery));
        cameraText.setText(resources.getString(R.string.record_video));

        // The camera button starts CameraActivity with no extras and waits for no result.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(q(), CameraActivity.class);
                startActivity(intent);
            }
        });
        // The gallery button starts gallery_activity in the same way, using k() as the Intent's
        // context.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(k(), gallery_activity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }
}
