/*
 * Shows the about screen. The back icon returns to the previous screen. The three texts are read
 * through a context set to the user's saved language, so they follow that language rather than the
 * device default.
 */
package com.bralafen.lnc;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    public ImageView back;
    public Context context;
    public Resources resources;
    public TextView about_text;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        // An empty stored language falls back to "en", so a locale is always applied before any
        // text is read.
        String language = LocaleHelper.getLanguage(getApplicationContext());
        if (language.length() == 0) {
            language = "en";
        }
        context = LocaleHelper.setLocale(AboutActivity.this, language);
        resources = context.getResources();

        about_text = findViewById(R.id.about_text);
        TextView about_text2 = findViewById(R.id.about_text2);
        TextView about_text3 = findViewById(R.id.about_text3);

        // The texts come from the resources of the context returned by setLocale, which carry the
        // chosen language, not from the activity's own resources.
        about_text.setText(resources.getString(R.string.abouts));
        about_text2.setText (resources.getString(R.string.para1));
        about_text3.setText (resources.getString(R.string.para2));


    }
}
