/*
 * Acts as an intermediate screen with one button that opens Wallpaper_Selection, plus a Google
 * banner, a Facebook rectangle banner and two interstitials shown when leaving by back. onCreate
 * starts all ads loading and only then wires the select button. onBackPressed shows a ready ad and
 * finishes once it closes, or finishes directly when no ad is ready. onDestroy releases the
 * Facebook banner and interstitial.
 */
package test.clock.wallpaper.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ar.girly.wallpaper.analog.live.clock.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class WallPaperSelect_Medium extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate. onBackPressed calls it without a null check.
     */
    com.google.android.gms.ads.InterstitialAd googleInterstitial;
    InterstitialAd facebookInterstitial;
    /**
     * This is the view that opens Wallpaper_Selection, wired to this activity as its click
     * listener.
     */
    private ImageView selectButton;
    private AdView facebookBanner;

    /**
     * Builds a new default request each time, so an ad is requested again after every close.
     */
    private void loadGoogleAd ()
    {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        googleInterstitial.loadAd ( adRequest );
    }

    @Override
    public void onBackPressed ()
    {
        // Here Facebook is preferred and Google is the fallback. With neither loaded, the activity
        // finishes immediately.
        if (facebookInterstitial.isAdLoaded ()) {
            facebookInterstitial.show ();
        } else if (googleInterstitial.isLoaded ()) {
            googleInterstitial.show ();
        } else {

            finish ();
        }

        // These listeners replace the reload-only ones from onCreate. Closing whichever ad was
        // shown reloads it and then finishes this screen, completing the back action.
        googleInterstitial.setAdListener ( new AdListener ()
        {
            @Override
            public void onAdClosed ()
            {
                loadGoogleAd ();
                finish ();
            }
        } );
        facebookInterstitial.setAdListener ( new AbstractAdListener ()
        {
            @Override
            public void onInterstitialDismissed ( Ad ad )
            {
                super.onInterstitialDismissed ( ad );
                facebookInterstitial.loadAd ();
                finish ();
            }
        } );
    }

    @Override
    public void onClick ( View view )
    {
        Intent i;
        switch ( view.getId () )
        {
            // Only the select button is handled. It opens the wallpaper list without showing an
            // ad.
            case R.id.selectwallpaper:
                i = new Intent(getApplicationContext(), Wallpaper_Selection.class);
                startActivity(i);
                break;
        }
    }


    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_wallpaperselectmedium );
        final com.google.android.gms.ads.AdView googleBanner = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        googleBanner.loadAd(adRequest);

        // facebook banner
        facebookBanner = new AdView ( this, getString(R.string.fb_rect_wm), AdSize.RECTANGLE_HEIGHT_250 );
        final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.facebook_banner_container);
        bannerContainer.addView(facebookBanner);
        facebookBanner.loadAd();

        // A loaded Google banner shows itself. A failed load reveals the Facebook container
        // instead.
        googleBanner.setAdListener ( new AdListener ()
        {
            @Override
            public void onAdLoaded ()
            {
                super.onAdLoaded ();
                googleBanner.setVisibility ( View.VISIBLE );
            }

            @Override
            public void onAdFailedToLoad ( int errorCode )
            {
                super.onAdFailedToLoad ( errorCode );
                bannerContainer.setVisibility ( View.VISIBLE );
            }

        } );

        googleInterstitial = new com.google.android.gms.ads.InterstitialAd ( this );
        googleInterstitial.setAdUnitId ( getString(R.string.interstitial_full_screen));
        loadGoogleAd ();
        googleInterstitial.setAdListener ( new AdListener ()
        {
            @Override
            public void onAdClosed ()
            {
                loadGoogleAd ();
            }
        } );

        // This Facebook interstitial uses its own placement string, separate from the one in
        // Main_Menu.
        facebookInterstitial = new InterstitialAd ( this, getString(R.string.fb_interstitial_wallpaper_back) );
        facebookInterstitial.setAdListener ( new AbstractAdListener ()
        {
            @Override
            public void onInterstitialDismissed ( Ad ad )
            {
                super.onInterstitialDismissed ( ad );
                facebookInterstitial.loadAd ();
            }
        } );
        facebookInterstitial.loadAd ();

        // The button is wired only after the ad objects exist, so onBackPressed and onClick never
        // see unset ad fields once onCreate finishes.
        selectButton = (ImageView) findViewById ( R.id.selectwallpaper );
        selectButton.setOnClickListener ( this );
    }

    @Override
    protected void onDestroy ()
    {
        // Only the Facebook banner and interstitial are destroyed, before super.onDestroy.
        facebookBanner.destroy ();
        facebookInterstitial.destroy ();
        super.onDestroy ();
    }
}
