/*
 * Lets the user pick a clock-hand colour from two image buttons, stores it as an int in the
 * default shared preferences, and asks the system to preview Select_Clock_Activity as the live
 * wallpaper. A tap either saves and launches at once, or shows a loaded interstitial whose close
 * callback does that same save and launch. The close callback also requests the next interstitial,
 * so one ad object serves every tap. A banner from one ad network is shown when it loads, and the
 * other network's banner container is shown when it fails.
 */
package test.clock.wallpaper.com.myapplication;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ar.girly.wallpaper.analog.live.clock.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/*
 *
 * Activity Class for Clock Hand Selection
 *
 * In this Activity we have used two buttons for setting the clock hand colors.
 *
 */


public class Clock_Hand_Activity extends AppCompatActivity implements View.OnClickListener {

    private SharedPreferences prefs;
    /**
     * Created once in onCreate and reused, so every save goes through this same editor.
     */
    private SharedPreferences.Editor prefsEditor;
    InterstitialAd interstitialAd;
    /**
     * Holds the last colour saved: Color.WHITE or Color.BLACK after a tap, 0 before any.
     */
    int selectedColor;
    /**
     * Kept as a field so onDestroy can release it.
     */
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why the no-title and
        // fullscreen settings come before the layout is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_hand_selection);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        ImageView colorBlackButton = (ImageView) findViewById(R.id.selechandsblack);
        colorBlackButton.setOnClickListener(this);
        ImageView colorWhiteButton = (ImageView) findViewById(R.id.selechandswhite);
        colorWhiteButton.setOnClickListener(this);

        final com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.facebook_banner_container);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // This banner is always requested; its container becomes visible only through the failure
        // callback below.
        bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Shows the banner when it loads, or the Facebook container when it fails
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Until a tap replaces it, the listener set below only requests a new ad after one closes
        // and does not navigate.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        loadInterstitialRequest();
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialRequest();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // In each case the listener is installed after show(); the close callback fires later,
        // when the user dismisses the ad, so the listener from the latest tap is the one that
        // runs.
        switch (view.getId()) {
            case R.id.selechandsblack:
                // On the ad path nothing is saved here. The listener installed below saves the
                // same colour and opens the same screen from its onAdClosed() callback, so both paths end
                // in the same state.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // The selechandsblack button stores Color.WHITE; the selechandswhite case
                    // stores Color.BLACK.
                    selectedColor = Color.WHITE;
                    prefsEditor.putInt(getString(R.string.clockhands), selectedColor);
                    // commit() writes synchronously, so the colour is stored before the wallpaper
                    // screen is opened.
                    prefsEditor.commit();
                    // ACTION_CHANGE_LIVE_WALLPAPER with this component extra asks the system to
                    // show its live-wallpaper preview for Select_Clock_Activity.
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(this, Select_Clock_Activity.class));
                    startActivity(intent);
                }

                // Replaces the reload-only listener from onCreate, so closing the ad still
                // requests a new one before saving and launching.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadInterstitialRequest();
                        selectedColor = Color.WHITE;
                        prefsEditor.putInt(getString(R.string.clockhands), selectedColor);
                        prefsEditor.commit();
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Clock_Hand_Activity.this, Select_Clock_Activity.class));
                        startActivity(intent);
                    }
                });

                break;
            case R.id.selechandswhite:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Same flow as the other case, with the opposite colour written under the same
                    // key.
                    selectedColor = Color.BLACK;
                    prefsEditor.putInt(getString(R.string.clockhands), selectedColor);
                    prefsEditor.commit();
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(this, Select_Clock_Activity.class));
                    startActivity(intent);
                }

                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadInterstitialRequest();
                        selectedColor = Color.BLACK;
                        prefsEditor.putInt(getString(R.string.clockhands), selectedColor);
                        prefsEditor.commit();
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Clock_Hand_Activity.this, Select_Clock_Activity.class));
                        startActivity(intent);
                    }
                });

                break;
            default:
                break;
        }

    }

    /**
     * Builds a new request on every call. It runs once at start and again from each onAdClosed() callback,
     * so a fresh ad is requested after every one that was used.
     */
    private void loadInterstitialRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook banner created in onCreate before the activity is torn down.
        bannerAd.destroy();
        super.onDestroy();
    }

}
