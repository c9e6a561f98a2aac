/*
 * Runs the main menu as a full-screen activity with four image buttons, two banners and two
 * interstitials that sit in front of navigation. onCreate builds the views, starts both banners
 * loading, and creates one Google and one Facebook interstitial whose first listeners only reload
 * the ad after it closes. onClick and onBackPressed show whichever interstitial is ready and then
 * install a new listener, so the real action (opening WallPaperSelect_Medium or asking to exit)
 * runs when the ad is closed. If no ad is ready, the action runs at once. onDestroy releases the
 * Facebook banner and interstitial.
 */
package test.clock.wallpaper.com.myapplication;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ar.girly.wallpaper.analog.live.clock.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class Main_Menu extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Created in onCreate. onBackPressed and onClick use it without a null check, so they rely on
     * onCreate having run.
     */
    com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * Also created in onCreate and reloaded after each dismissal, so isAdLoaded reflects whether a
     * fresh ad has arrived since the last show.
     */
    InterstitialAd facebookInterstitial;
    /**
     * Kept as a field only so onDestroy can destroy it.
     */
    private AdView facebookBanner;

    /**
     * Builds a new default request on every call. It runs at start-up and after each close, so a
     * fresh ad can be ready for the next show.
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
        // Google is tried first, then Facebook. The exit dialog appears directly only when neither
        // has an ad loaded.
        if ( googleInterstitial.isLoaded () )
        {
            googleInterstitial.show ();
        }
        else if ( facebookInterstitial.isAdLoaded () )
        {
            facebookInterstitial.show ();
        }
        else
        {

            // Without a ready ad, the confirmation is shown immediately: "Ok" leaves the app and
            // "No" just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder ( this );
            builder.setMessage ( "You want to exit?" ).setTitle ( "Exit" ).setIcon ( R.mipmap.ic_launcher );
            builder.setPositiveButton ( "Ok", new DialogInterface.OnClickListener ()
            {
                public void onClick ( DialogInterface dialog, int id )
                {
                    // finishAffinity finishes this activity and every activity below it in the
                    // same task, not just the menu.
                    finishAffinity ();
                    if ( googleInterstitial != null )
                    {
                        googleInterstitial.setAdListener ( null );
                    }
                }
            } );
            builder.setNegativeButton ( "No", new DialogInterface.OnClickListener ()
            {
                public void onClick ( DialogInterface dialog, int id )
                {
                    dialog.dismiss ();
                }
            } );
            builder.show ();
        }
        // These listeners are installed whatever branch ran above. show() returns before the user
        // closes the ad, so the close callback sees this listener and the exit dialog follows the
        // ad.
        googleInterstitial.setAdListener ( new com.google.android.gms.ads.AdListener ()
        {
            @Override
            public void onAdClosed ()
            {
                // The ad is reloaded before the dialog appears, so that if the user picks "No",
                // the next back press can show an ad again.
                loadGoogleAd ();
                AlertDialog.Builder builder = new AlertDialog.Builder ( Main_Menu.this );
                builder.setMessage ( "You want to exit?" ).setTitle ( "Exit" ).setIcon ( R.mipmap.ic_launcher );
                builder.setPositiveButton ( "Ok", new DialogInterface.OnClickListener ()
                {
                    public void onClick ( DialogInterface dialog, int id )
                    {
                        finishAffinity ();
                        if ( googleInterstitial != null )
                        {
                            googleInterstitial.setAdListener ( null );
                        }
                    }
                } );
                builder.setNegativeButton ( "No", new DialogInterface.OnClickListener ()
                {
                    public void onClick ( DialogInterface dialog, int id )
                    {
                        dialog.dismiss ();
                    }
                } );
                builder.show ();
            }
        } );
        // This is the Facebook counterpart of the listener above. It reloads and then asks the
        // same exit question after the ad is dismissed.
        facebookInterstitial.setAdListener ( new AbstractAdListener ()
        {
            @Override
            public void onInterstitialDismissed ( Ad ad )
            {
                super.onInterstitialDismissed ( ad );
                facebookInterstitial.loadAd ();
                AlertDialog.Builder builder = new AlertDialog.Builder ( Main_Menu.this );
                builder.setMessage ( "You want to exit?" ).setTitle ( "Exit" ).setIcon ( R.mipmap.ic_launcher );
                builder.setPositiveButton ( "Ok", new DialogInterface.OnClickListener ()
                {
                    public void onClick ( DialogInterface dialog, int id )
                    {
                        finishAffinity ();
                        if ( facebookInterstitial != null )
                        {
                            facebookInterstitial.setAdListener ( null );
                        }
                    }
                } );
                builder.setNegativeButton ( "No", new DialogInterface.OnClickListener ()
                {
                    public void onClick ( DialogInterface dialog, int id )
                    {
                        dialog.dismiss ();
                    }
                } );
                builder.show ();
            }
        } );
    }

    @Override
    public void onClick ( View view )
    {

        String link;
        Intent intent;
        // Dispatches on the clicked view's id. Ids not listed fall through and do nothing.
        switch ( view.getId () )
        {
            case R.id.startid:
                // Only the Google interstitial gates the start button. Without a loaded Google ad,
                // the next screen opens directly, with no Facebook fallback.
                if ( googleInterstitial.isLoaded () )
                {
                    googleInterstitial.show ();
                }
                else
                {
                    intent = new Intent ( getApplicationContext (), WallPaperSelect_Medium.class );
                    startActivity ( intent );
                }
                // Closing the ad opens WallPaperSelect_Medium. This replaces the reload-only
                // listener from onCreate, so the screen switch waits until the ad is dismissed.
                googleInterstitial.setAdListener ( new com.google.android.gms.ads.AdListener ()
                {
                    @Override
                    public void onAdClosed ()
                    {
                        loadGoogleAd ();
                        Intent intent = new Intent ( getApplicationContext (), WallPaperSelect_Medium.class );
                        startActivity ( intent );
                    }
                } );
                break;
            case R.id.rateid:
                // The store page is keyed by this app's own package name.
                link = getPackageName ();
                try {
                    // Tries the market: scheme first. If no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the https store page is
                    // opened instead.
                    intent = new Intent ( Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link));
                    startActivity(intent);
                }
                break;
            case R.id.moreid:
                intent = new Intent ( Intent.ACTION_VIEW, Uri.parse ( "https://play.google.com/store/apps/developer?id=Example+Studio" ) );
                startActivity ( intent );
                break;
            case R.id.shareid:
                // Shares plain text made of the sharing_text string plus this app's store link,
                // through a chooser titled "Share link!".
                String sharingText = getString(R.string.sharing_text);
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharingText + "\n\n Using: https://play.google.com/store/apps/details?id="+this.getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
                break;
        }
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        // The window feature and fullscreen flags are set before setContentView.
        // requestWindowFeature fails if it is called after the content is added.
        requestWindowFeature ( Window.FEATURE_NO_TITLE );
        getWindow ().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_mainmenu );
        ImageView button = findViewById ( R.id.startid );
        button.setOnClickListener ( this );
        ImageView rateapp = findViewById ( R.id.rateid );
        rateapp.setOnClickListener ( this );
        ImageView moreapp = findViewById ( R.id.moreid );
        moreapp.setOnClickListener ( this );
        ImageView shareapp = findViewById ( R.id.shareid );
        shareapp.setOnClickListener ( this );

        // The Google banner comes from the layout. Its listener below decides which banner area
        // becomes visible.
        final com.google.android.gms.ads.AdView googleBanner = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        googleBanner.loadAd(adRequest);

        // facebook banner
        facebookBanner = new AdView ( this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_90 );
        final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.facebook_banner_container);
        bannerContainer.addView(facebookBanner);
        facebookBanner.loadAd();

        // A loaded Google banner makes itself visible. A failed load reveals the Facebook banner
        // container instead, so one banner area is shown in either case.
        googleBanner.setAdListener ( new com.google.android.gms.ads.AdListener ()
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

        // The ad unit id must be set before loadGoogleAd runs, since the request is issued against
        // it.
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd ( this );
        googleInterstitial.setAdUnitId ( getString(R.string.interstitial_full_screen));
        loadGoogleAd ();
        // This default listener only reloads. onClick and onBackPressed replace it with listeners
        // that also navigate.
        googleInterstitial.setAdListener ( new com.google.android.gms.ads.AdListener ()
        {
            @Override
            public void onAdClosed ()
            {
                loadGoogleAd ();
            }
        } );

        facebookInterstitial = new InterstitialAd ( this, getString(R.string.fb_interstitial_x) );
        facebookInterstitial.setAdListener ( new AbstractAdListener ()
        {
            @Override
            public void onInterstitialDismissed ( Ad ad )
            {
                super.onInterstitialDismissed ( ad );
                facebookInterstitial.loadAd ();
            }
        } );
        // This starts the first Facebook load. Later loads come from the dismissal listeners.
        facebookInterstitial.loadAd ();
    }

    @Override
    protected void onDestroy ()
    {
        // The Facebook objects are destroyed before super.onDestroy, while the activity's views
        // still exist.
        facebookBanner.destroy ();
        facebookInterstitial.destroy ();
        super.onDestroy ();
    }

}
