/*
 * Shows an intermediate screen with one image button that opens Dialer_Selection, plus a banner
 * and an interstitial from each of two ad networks. Pressing back shows a loaded Facebook
 * interstitial first, otherwise a loaded AdMob one, and otherwise finishes at once. The listeners
 * installed on back reload the dismissed ad and then finish the activity. Before back is pressed,
 * both interstitials are only reloaded after a dismissal, so the same objects can be shown again.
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
import com.google.android.gms.ads.AdRequest;

/*
 *
 * Activity Class for Dial Selection
 *
 * In this Activity we have used a button that opens the Dial selection.
 *
 */

public class DialSelect_Medium extends AppCompatActivity implements View.OnClickListener {

    private ImageView selectWallpaperButton;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    InterstitialAd fbInterstitialAd;
    private AdView fbBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialerselectmedium);
        final com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.facebook_banner_container);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A 250-high rectangle format, unlike the 50-high banner on the hand-colour screen.
        fbBannerAd = new AdView(this, getString(R.string.fb_rect_dm), AdSize.RECTANGLE_HEIGHT_250);
        bannerContainer.addView(fbBannerAd);
        fbBannerAd.loadAd();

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

        // Until back is pressed, both interstitial listeners below only reload after a dismissal
        // and never navigate.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        loadInterstitialRequest();
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialRequest();
            }
        });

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
        // Facebook is checked first here, whereas Dialer_Selection tries AdMob first on a dial
        // tap.
        if (fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }

        // Set after show(); the dismissal arrives later, so these replacement listeners are the
        // ones that finish the activity once the ad closes.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialRequest();
                // The reload is requested before finish(), so the ad object starts loading again
                // even though the screen is closing.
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
    }

    private void loadInterstitialRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        // Only the select-wallpaper button is registered with this listener; any other id falls
        // through to default and does nothing.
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

    @Override
    protected void onDestroy() {
        // Destroys both Facebook ad objects that onCreate created.
        fbBannerAd.destroy();
        fbInterstitialAd.destroy();
        super.onDestroy();
    }

}
