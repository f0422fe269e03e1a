/*
 * Hosts the main feed: a five-item bottom bar swaps fragments into fragment_container, and the
 * launch intent picks the first screen. onCreate applies the saved language and night mode, builds
 * the fragments and bar items, watches the signed-in user's record under "User", chooses the start
 * fragment from the extras or data URI, and asks the in-app update manager whether to start an
 * update. Two local broadcast receivers work alongside it. The messaging receiver lives from
 * onResume to onPause. The upload receiver lives from onResume to onDestroy, where the user
 * listener is removed too. The "pref" flag mode_status is re-read in onCreate, onStart and
 * onResume to set night mode.
 */
package com.bralafen.lnc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bralafen.lnc.model.User;

import d.m.a.k_2;

import e.i.a.f.a.a.c_2;
import e.i.a.f.a.a.u;
import e.i.a.f.a.h.o;
import app.talrolia.MediaPickerFragment;
import app.talrolia.HomeFragment;
import app.talrolia.NotificationFragment;
import app.talrolia.SearchFragment;
import app.localnews.ui.ProfileFragment;
import e.j.a.notification.NotificationHelper;

import kotlin.Unit;

public class MainfeedActivity extends AppCompatActivity {


    public MeowBottomNavigation bottomNavigation;
    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    /**
     * Set by switchTab, and kept between taps so that an unmatched item ID re-commits whatever was
     * shown last.
     */
    public Fragment currentFragment = null;
    /**
     * Also used as the fragment tag on commit, so "Home" here is the tag that onBackPressed looks
     * up.
     */
    public String currentTitle = MainfeedActivity.class.getSimpleName();
    public BroadcastReceiver notificationReceiver;

    /**
     * All except addFragment are replaced with new instances in every onStart.
     */
    public HomeFragment homeFragment;
    public NotificationFragment notificationFragment;
    public SearchFragment searchFragment;
    public MediaPickerFragment addFragment;
    public ProfileFragment profileFragment;
    public Context context;
    public RelativeLayout progressLayout;
    public TextView videoLoadingText;
    public DatabaseReference userRef;
    public ValueEventListener userListener;

    /*In app update*/
    public int updateRequestCode = 1999;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainfeed);

        FirebaseDatabase.getInstance().getReference("User");
        // An empty stored language falls back to "en"; getLanguage is called twice, once for the
        // test and once for the value.
        String language = LocaleHelper.getLanguage(getApplicationContext()).length()!=0?LocaleHelper.getLanguage(getApplicationContext()):"en";
        context = LocaleHelper.setLocale(MainfeedActivity.this, language);

        Resources resources = context.getResources();

        SharedPreferences mode_status = getSharedPreferences("pref", MODE_PRIVATE);
        // A missing mode_status key counts as light mode.
        Boolean isDarkMode = mode_status.getBoolean("mode_status", false);
        if (isDarkMode) {
            LocaleHelper.setNightMode("dark");
        } else {
            LocaleHelper.setNightMode("light");
        }

        homeFragment = new HomeFragment();
        addFragment = new MediaPickerFragment();
        notificationFragment = new NotificationFragment();
        searchFragment = new SearchFragment();
        profileFragment = new ProfileFragment();

        auth=FirebaseAuth.getInstance();
        currentUser=auth.getCurrentUser();
        progressLayout = findViewById(R.id.progress);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        videoLoadingText = findViewById(R.id.video_loding);



        bottomNavigation=findViewById(R.id.button_nav);
        // Item IDs 1 to 5 are the values switchTab switches on (1 home, 2 search, 3 add, 4
        // notification, 5 profile); they are added in the order 3, 2, 1, 4, 5, not by ID.
        MeowBottomNavigation.a item3=new MeowBottomNavigation.a(3,R.drawable.ic_add);
        bottomNavigation.b(item3);
        MeowBottomNavigation.a item2=new MeowBottomNavigation.a(2,R.drawable.ic_search);
        bottomNavigation.b(item2);
        MeowBottomNavigation.a item1=new MeowBottomNavigation.a(1,R.drawable.ic_home);
        bottomNavigation.b(item1);
        MeowBottomNavigation.a item4=new MeowBottomNavigation.a(4,R.drawable.ic_heart);
        bottomNavigation.b(item4);
        MeowBottomNavigation.a item5=new MeowBottomNavigation.a(5,R.drawable.ic_account);
        bottomNavigation.b(item5);


        // This needs a signed-in user. A null currentUser would throw at getUid() before anything
        // is read.
        DatabaseReference userRef=FirebaseDatabase.getInstance().getReference("User").child(currentUser.getUid());
        ValueEventListener userListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User user= (User) dataSnapshot.getValue(User.class);
                // no profile stored yet
                if(user==null){
                    // The listener stays attached, so each later snapshot that still has no
                    // profile opens the editor again.
                    Intent intent=new Intent(getApplicationContext(),Activity_edit_profile.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // listen for value changes of the user's profile, until onDestroy
        this.userListener = userRef.addValueEventListener(userListener);
        // Kept in fields so onDestroy can detach the listener; the local userRef above shadows
        // this field.
        this.userRef = userRef;




        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // getInt returns 0 when "code" is absent, so extras without it take this profile
            // branch: for example code 0 is not 100, so publisherid is shown.
            int callNumber=bundle.getInt("code");
            if(callNumber!=100){
                String profileid =bundle.getString("publisherid");

                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                // Same PREFS key that switchTab case 5 overwrites with the user's own UID.
                editor.putString("profileid", profileid);
                editor.apply();

                k_2 fragmentManager=(k_2) getSupportFragmentManager();
                d.m.a.r transaction=new d.m.a.a(fragmentManager);
                transaction.i(R.id.fragment_container,profileFragment,null);
                transaction.c(null);
                transaction.d();
            }
            else{
                // The overlay stays visible until videoUploadReceiver gets the exact success text.
                progressLayout.setVisibility(View.VISIBLE);
                k_2 fragmentManager=(k_2) getSupportFragmentManager();
                d.m.a.r transaction=new d.m.a.a(fragmentManager);
                transaction.i(R.id.fragment_container,homeFragment,"Home");
                transaction.d();
                bottomNavigation.d(1,true);

            }
        }else{
            k_2 fragmentManager=(k_2) getSupportFragmentManager();
            d.m.a.r transaction=new d.m.a.a(fragmentManager);
            // A new HomeFragment is used here rather than the homeFragment field, so later taps on
            // item 1 show a different instance.
            HomeFragment startFragment = new HomeFragment();
            transaction.i(R.id.fragment_container,startFragment,"Home");
            transaction.d();
            bottomNavigation.d(1,true);

        }

        bottomNavigation.setOnClickMenuListener(item -> switchTab(item));

        Intent intent1 = getIntent();
        String action = intent1.getAction();
        Uri data = intent1.getData();
        // A data URI is passed as its string under "video_url" to another HomeFragment tagged
        // "Home", committed after the start-screen transaction above.
        if(data!= null)
        {
            Bundle bundle1 = new Bundle();
            bundle1.putString("video_url", String.valueOf(data));
            Fragment fr= new HomeFragment();
            fr.j0(bundle1);
            k_2 fm=(k_2) getSupportFragmentManager();

            d.m.a.r ft=new d.m.a.a(fm);
            ft.i(R.id.fragment_container,fr,"Home");
            ft.d();
        }

        //Notification Receiver
        notificationReceiver =  new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("registrationComplete")) {
                    // registration done, subscribe to the global topic

                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {

                    // If the extra is missing, string concatenation shows "Push notification:
                    // null".
                    String message = intent.getStringExtra("message");

                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();

                }
            }
        };

        //in app updates

        u updateComponent;
        // Lazily creates one shared component in the static field under the class lock, so
        // concurrent first calls build it only once; later calls reuse it.
        synchronized (e.i.a.f.a.a.t.class) {
            if (e.i.a.f.a.a.t.a == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself if no application context is available.
                e.i.a.f.a.a.h_2 updateModule = new e.i.a.f.a.a.h_2(applicationContext == null ? this : applicationContext);
                e.i.a.d.d.s.c_2.i(updateModule, e.i.a.f.a.a.h_2.class);
                e.i.a.f.a.a.t.a = new u(updateModule);
            }
            updateComponent = e.i.a.f.a.a.t.a;
        }
        e.i.a.f.a.a.b appUpdateManager = updateComponent.f.a();

        //Requests the current update info
        o<e.i.a.f.a.a.a> appUpdateInfo = appUpdateManager.a();
        //Checks it on the main thread once it is available
        appUpdateInfo.c(e.i.a.f.a.h.d_2.a, info -> onAppUpdateInfo(appUpdateManager, info));

    }

    /**
     * Starts an update only when field c of the info equals 2, trying mode 1 first and mode 0 only
     * if mode 1 yields nothing.
     */
    public void onAppUpdateInfo(e.i.a.f.a.a.b appUpdateManager, e.i.a.f.a.a.a appUpdateInfo){
        if (((e.i.a.f.a.a.r) appUpdateInfo).c == 2) {
            if (appUpdateInfo.a(c_2.a(1))!=null) {
                try {
                    appUpdateManager.b(
                            appUpdateInfo, 1,MainfeedActivity.this, updateRequestCode
                    );
                } catch (IntentSender.SendIntentException e) {
                    // A failure to launch the update is only printed, and the feed carries on.
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.a(c_2.a(0))!=null) {
                try {
                    appUpdateManager.b(
                            appUpdateInfo, 0,  MainfeedActivity.this, updateRequestCode
                    );
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps a bar item to its fragment and tag, then commits it to fragment_container. An ID
     * outside 1 to 5 changes nothing and re-commits the previous fragment, or commits nothing if
     * none was ever chosen. Case 5 needs a signed-in user, because it reads currentUser's UID. The
     * return value is a Kotlin Unit, to fit the listener set in onCreate.
     */
    public Unit switchTab(MeowBottomNavigation.a i){

        switch (i.b){
            case 1:
                currentFragment=homeFragment;
                currentTitle="Home";
                break;
            case 2:
                currentFragment=searchFragment;
                currentTitle="Search";

                break;
            case 3:
                currentFragment=addFragment;
                currentTitle="Add";
                break;
            case 4:
                currentFragment=notificationFragment;
                currentTitle="Notification";

                break;
            case 5:
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                // Stores the user's own UID so the profile screen shows them rather than a
                // publisher set from the launch extras.
                editor.putString("profileid", currentUser.getUid());
                editor.apply();
                currentFragment=profileFragment;
                currentTitle="Profile";

                break;
        }
        if (currentFragment != null) {
            k_2 fragmentManager = (k_2) getSupportFragmentManager();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.i(R.id.fragment_container, currentFragment, currentTitle);
            fragmentTransaction.c(null);
            fragmentTransaction.d();
        }
        return null;
    }
    @Override
    public void onBackPressed() {
        // Looked up by the "Home" tag, so it finds whichever HomeFragment was last committed with
        // that tag.
        HomeFragment homeFragment1=(HomeFragment)getSupportFragmentManager().b("Home");
        // Back stack entries are popped first; the activity only closes or defers to
        // BackPressHandler once the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }  else if (homeFragment1 != null && homeFragment1.H()) { finishAffinity(); } else {
            BackPressHandler.handle(this); }
    }

    @Override
    public void onResume() {
        super.onResume();

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("pushNotification"));

        // Runs on every return to the foreground, clearing notifications whenever the feed becomes
        // visible.
        NotificationHelper.cancelNotifications(getApplicationContext());
        SharedPreferences theme_status = getSharedPreferences("pref", MODE_PRIVATE);
        Boolean isDarkMode = theme_status.getBoolean("mode_status", false);//night mode
        /*Video Broadcaster*/
        IntentFilter filter = new IntentFilter("my.own.broadcast");
        // Registered once however often the screen resumes; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoUploadReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(videoUploadReceiver,filter);

        if (isDarkMode) {
            LocaleHelper.setNightMode("dark");
        } else {
            LocaleHelper.setNightMode("light");
        }


    }

    /**
     * Shows every upload status text it receives; only the exact string "Video uploading
     * successful" hides the progress overlay.
     */
    public BroadcastReceiver videoUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String result = intent.getStringExtra("result");
            videoLoadingText.setText(result);
            if(result.equals("Video uploading successful")){
                progressLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onPause() {

        // unregister registration complete receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoUploadReceiver);
        // userRef and userListener were set in onCreate, so this removes the same listener that
        // was added there.
        userRef.removeEventListener(userListener);
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart always runs after onCreate, so these replace the onCreate instances before any
        // tab tap; a fragment already committed from onCreate is no longer the one in the field.
        homeFragment = new HomeFragment();
        notificationFragment = new NotificationFragment();
        profileFragment = new ProfileFragment();
        searchFragment = new SearchFragment();

        SharedPreferences theme_status = getSharedPreferences("pref", MODE_PRIVATE);
        Boolean isDarkMode = theme_status.getBoolean("mode_status", false);//night mode
        if (isDarkMode) {
            LocaleHelper.setNightMode("dark");
        } else {
            LocaleHelper.setNightMode("light");
        }
    }
}
