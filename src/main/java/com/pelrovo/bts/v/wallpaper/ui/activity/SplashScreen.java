/*
 * Start screen that sets full screen, initializes AdsManager and loads a center-cropped splash
 * image with Glide. It then runs CopyDataTask and, when the task reports success, opens
 * MainActivity and finishes itself. The listener has only a success callback, so this screen moves
 * on only through OnCopyDataSuccessful.
 */
package com.pelrovo.bts.v.wallpaper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrovo.bts.v.wallpaper.R;
import com.pelrovo.bts.v.wallpaper.ads.AdsManager;
import com.pelrovo.bts.v.wallpaper.task.CopyDataTask;

public class SplashScreen extends AppCompatActivity {

    @BindView(R.id.bg)
    ImageView mBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // The first interstitial starts loading once, at the app's start.
        AdsManager.getInstance(getApplicationContext()).init();

        //Load background
        RequestOptions options = new RequestOptions().centerCrop();
        // mBackground must already be bound here, since Glide loads the image into that view.
        Glide.with(this).load(R.drawable.splash_background).apply(options).into(mBackground);

        //Init task
        CopyDataTask copyDataTask = new CopyDataTask(this, new CopyDataTask.CopyDataListener() {
            @Override
            public void OnCopyDataSuccessful() {
                // Start main menu
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
        // Runs only after the listener is set up, so the success callback can start MainActivity.
        copyDataTask.execute();

    }
}
