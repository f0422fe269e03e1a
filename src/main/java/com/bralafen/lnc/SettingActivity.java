/*
 * Runs the settings screen: row labels come from a context localized to the saved language, and
 * each row opens a dialog, another screen, the store or a web page, or signs out. Night mode lives
 * in the "pref" flag mode_status. The switch's click listener saves its checked state, and its
 * checked-change listener applies the mode at once. onCreate reads the flag into isDarkMode and
 * restores the switch from it, and onStart restores the switch and mode from that same field.
 */
package com.bralafen.lnc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.auth.FirebaseAuth;


import app.localnews.ui.LanguageDialogListener;

public class SettingActivity extends AppCompatActivity{

    public SwitchCompat dark_mode;
    public FirebaseAuth auth;
    public TextView changeLanguage, notification, dark, logout, share, rating, about, privacy, terms_of_use, condition, sharingpolicy, propertypolicy;
    public ImageView back;
    /**
     * Read from preferences only in onCreate; onStart re-applies this value.
     */
    public Boolean isDarkMode = false;
    public Context context;
    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        share = findViewById(R.id.share);
        notification = findViewById(R.id.notification);
        changeLanguage = findViewById(R.id.changeLang);
        rating = findViewById(R.id.rating);
        dark = findViewById(R.id.dark);
        about = findViewById(R.id.about);
        privacy = findViewById(R.id.privacy);
        terms_of_use = findViewById(R.id.uses_terms);
        condition = findViewById(R.id.condition);
        sharingpolicy = findViewById(R.id.sharingpolicy);
        propertypolicy = findViewById(R.id.propertypolicy);
        logout = findViewById(R.id.logout);

        auth=FirebaseAuth.getInstance();
        dark_mode=findViewById(R.id.dark_mood);
        // An empty stored language falls back to "en".
        String language = LocaleHelper.getLanguage(getApplicationContext()).length()!=0?LocaleHelper.getLanguage(getApplicationContext()):"en";
        context = LocaleHelper.setLocale(SettingActivity.this, language);

        resources = context.getResources();

        // Texts come from the resources of the context returned by setLocale rather than from the
        // activity's own resources, so the labels follow the saved language.
        share.setText(resources.getString(R.string.share));
        dark.setText(resources.getString(R.string.dark_mode));
        notification.setText(resources.getString(R.string.notification));
        changeLanguage.setText(resources.getString(R.string.change_language));
        rating.setText(resources.getString(R.string.rate_app));
        about.setText(resources.getString(R.string.about));
        privacy.setText(resources.getString(R.string.privacy_and_policy));
        terms_of_use.setText(resources.getString(R.string.terms_of_use));
        condition.setText(resources.getString(R.string.terms_and_condition));
        sharingpolicy.setText(resources.getString(R.string.content_sharing_policy));
        propertypolicy.setText(resources.getString(R.string.intellectual_property_policy));
        logout.setText(resources.getString(R.string.logout));


        Bundle bundle=getIntent().getExtras();
        if(bundle!=null) {
            int callNumber=bundle.getInt("code");
            // Shows the launch code as a toast; getInt gives 0 when "code" is absent.
            Toast.makeText(getApplicationContext(),callNumber+"",Toast.LENGTH_SHORT).show();
        }



        changeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog(SettingActivity.this);
            }
        });

        SharedPreferences theme_status = getSharedPreferences("pref", MODE_PRIVATE);

        isDarkMode = theme_status.getBoolean("mode_status", false);
        if (isDarkMode) {
            // The checked-change listener is attached further down, so this first setChecked does
            // not trigger it; that is why the mode is applied directly here.
            dark_mode.setChecked(true);
                LocaleHelper.setNightMode("dark");

        } else {
            dark_mode.setChecked(false);
            LocaleHelper.setNightMode("light");
        }

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signs out, opens the login screen and finishes settings so back does not return
                // here.
                auth.signOut();
                Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Send email", "");
                String[] TO = {"recipient@mail.example"};
                String[] CC = {"cc@mail.example"};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                // setType clears the mailto data set just before, so the chooser matches apps on
                // the text/plain type.
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_CC, CC);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Download free news sharing app");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + SettingActivity.this.getPackageName());

                try {
                    startActivity(Intent.createChooser(emailIntent, "Share app..."));
                    // Settings closes as soon as the chooser starts, unless no activity is found.
                    finish();
                    Log.i("Email send", "");
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(SettingActivity.this, resources.getString(R.string.no_share_app_available), Toast.LENGTH_SHORT).show();
                }
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tries the store app's market scheme first and falls back to the web store
                    // page if nothing handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        dark_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = getSharedPreferences("pref", MODE_PRIVATE).edit();
                // commit writes synchronously; its success result is not checked.
                editor.putBoolean("mode_status", dark_mode.isChecked());
                editor.commit();
            }
        });

        // Fires on every checked change, including the setChecked calls in onStart, so restoring
        // the switch also applies the mode.
        dark_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                        LocaleHelper.setNightMode("dark");
                } else {
                        LocaleHelper.setNightMode("light");
                }


            }
        });


        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://appsite.example/privacy_policy.html"));
                startActivity(intent);
            }
        });

        condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://appsite.example/terms_condition.html"));
                startActivity(intent);
            }
        });

        terms_of_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Terms of use, terms and conditions and content sharing policy all open this same
                // terms page.
                intent.setData(Uri.parse("http://appsite.example/terms_condition.html"));
                startActivity(intent);
            }
        });

        sharingpolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://appsite.example/terms_condition.html"));
                startActivity(intent);
            }
        });
        back =findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through the same handling as the system back button.
                onBackPressed();
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
        if (isDarkMode) {
            dark_mode.setChecked(true);
                LocaleHelper.setNightMode("dark");

        } else {
            dark_mode.setChecked(false);
                LocaleHelper.setNightMode("light");
        }

    }

    /**
     * Static, and takes the activity it shows on. The seven labels are written in their own
     * scripts. The listener receives the tapped index, for example 0 for the first entry and 6 for
     * English.
     */
    public static void showLanguageDialog(SettingActivity settingActivity) {

        final String[] languages = {"हिंदी", "मराठी" ,"اردو","বাংলা" , "தமிழ்" , "తెలుగు", "English"};

        AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity);

        // The title is fixed English text, not a localized resource string.
        builder.setTitle("Choose Language...");
        LanguageDialogListener listener = new LanguageDialogListener(settingActivity);
        // single-choice language list with nothing preselected
        builder.setSingleChoiceItems(languages, -1, listener);

        builder.show();

    }
}
