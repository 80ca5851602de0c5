/*
 * Shows full-screen interstitial ads on a timer for the activity in act. sett readies the ads
 * library, loads a first ad, then starts one background thread that every interval seconds hops to
 * the UI thread to show any loaded ad and request the next. act must be set before sett is called.
 */
package com.evtetra.minefarms;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Advertisement {
    AppCompatActivity act;
    private InterstitialAd mInterstitialAd;
    Context context;
    // runs the schedule; the activity shuts it down when it is destroyed
    ScheduledExecutorService executor;

    // seconds between interstitial attempts
    int interval = 200;
    String id = "ca-app-pub-0000000000000000/0000000000";
    public void sett(){

        // The assignment inside the call stores the application context in context, which
        // prepareAd reads, so this must run before prepareAd.
        MobileAds.initialize(context=act.getApplicationContext());
        prepareAd();
        executor = Executors.newSingleThreadScheduledExecutor();
        // every interval: show the loaded interstitial on the UI thread, then load a fresh one
        Runnable periodicTask = new Runnable() {
            public void run() {
                Log.i("hello", "world");
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", " Interstitial not loaded");
                        }

                        prepareAd();
                    }
                });
            }
        };
        // The first run waits one full interval, so with 200 the first ad can appear 200 seconds
        // after sett.
        executor.scheduleAtFixedRate(periodicTask, interval, interval, TimeUnit.SECONDS);
    }
    public void prepareAd(){
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(id);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
}
