package test.clock.wallpaper.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ar.girly.wallpaper.analog.live.clock.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/*
 *
 * Activity Class for Dial Selection
 *
 * In this Activity we have used a button that opens the Dial selection.
 *
 */

public class DialSelect_Medium extends android.support.v7.app.c implements View.OnClickListener {

    private ImageView selectWallpaperButton;
    g interstitialAd;
    InterstitialAd fbInterstitialAd;
    private AdView fbBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialerselectmedium);
        final com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.facebook_banner_container);
        c_2 adRequest = new c_2.a_2().a();
        adView.a(adRequest);

        // The Facebook banner is always created and loaded. Its container only becomes visible
        // when the other banner fails, through the listener below.
        fbBannerAd = new AdView(this, getString(R.string.fb_rect_dm), AdSize.RECTANGLE_HEIGHT_250);
        bannerContainer.addView(fbBannerAd);
        fbBannerAd.loadAd();

        // Shows the banner when it loads, or the Facebook container when it fails
        adView.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                super.a();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void a(int errorCode) {
                super.a(errorCode);
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        interstitialAd = new g(this);
        interstitialAd.a(getString(R.string.interstitial_full_screen));
        loadInterstitialRequest();
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void c() {
                loadInterstitialRequest();
            }
        });

        // Reloading on dismissal lets a later back press show a Facebook ad again.
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_dial_back));
        fbInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                fbInterstitialAd.loadAd();
            }
        });
        fbInterstitialAd.loadAd();

        selectWallpaperButton = (ImageView) findViewById(R.id.selectwallpaper);
        selectWallpaperButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The Facebook interstitial is tried first and the other one second. If neither is ready,
        // the activity finishes at once.
        if (fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else if (interstitialAd.a()) {
            interstitialAd.b();
        } else {
            finish();
        }

        // Both listeners set here finish the activity once the shown ad closes. The Facebook one
        // replaces the listener from onCreate and keeps its reload step.
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void c() {
                loadInterstitialRequest();
                finish();
            }
        });

        fbInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                fbInterstitialAd.loadAd();
                finish();
            }
        });

        super.onBackPressed();
    }

    private void loadInterstitialRequest() {
        c_2 adRequest = new c_2.a_2().a();
        interstitialAd.a(adRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //Called when selectWallpaperButton is Clicked
            case R.id.selectwallpaper:
                Intent intent = new Intent(getApplicationContext(), Dialer_Selection.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
