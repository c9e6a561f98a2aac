/*
 * Lets the user pick a wallpaper from a horizontal RecyclerView, stores the chosen drawable id in
 * the default SharedPreferences, and moves on to DialSelect_Medium, with an interstitial in
 * between when one is ready. The items list holds 30 SkinItem rows added by populateWallpapers. A
 * tapped row's position indexes wallpaperIds, so the two must keep the same length and order.
 * onCreate sets up preferences and ads first, then the list. onDestroy releases the Facebook ad
 * objects.
 */
package test.clock.wallpaper.com.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ar.girly.wallpaper.analog.live.clock.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Wallpaper_Selection extends AppCompatActivity
{

  private RecyclerView recyclerView;
  /**
   * Filled by populateWallpapers and handed to PlayerAdapter. Each row's position is what picks
   * the wallpaper.
   */
  private List<SkinItem> items = new ArrayList<> ();
  private PlayerAdapter adapter;
  private SharedPreferences preferences;
  /**
   * A single editor is created in onCreate and reused for every tap.
   */
  private SharedPreferences.Editor preferencesEditor;
  /**
   * Holds the drawable id of the last tapped wallpaper, and is also the value written to
   * preferences.
   */
  int selectedWallpaper;

  com.google.android.gms.ads.InterstitialAd googleInterstitial;
  InterstitialAd facebookInterstitial;
  private AdView facebookBanner;

  private void loadGoogleAd ()
  {

    AdRequest adRequest = new AdRequest.Builder()
            .build();
    googleInterstitial.loadAd ( adRequest );
  }

  /**
   * Thirty drawable ids, indexed by list position. Position 0 gives w02, and position 8 gives w11
   * because w10 is not in the array.
   */
  private int[] wallpaperIds = {R.drawable.w02, R.drawable.w03, R.drawable.w04,R.drawable.w05
          , R.drawable.w06,R.drawable.w07, R.drawable.w08, R.drawable.w09, R.drawable.w11, R.drawable.w12
          , R.drawable.w16, R.drawable.w17, R.drawable.w18, R.drawable.w19, R.drawable.w20, R.drawable.w21
          , R.drawable.w22, R.drawable.w23, R.drawable.w24, R.drawable.w25, R.drawable.w26, R.drawable.w27
          , R.drawable.w28, R.drawable.w29
          ,R.drawable.w30,  R.drawable.w31,  R.drawable.w32,  R.drawable.w33
          ,  R.drawable.w34, R.drawable.w35};

  /**
   * Adds 30 SkinItem rows that all carry the same R.id.name value, so rows differ only by
   * position. The count must match wallpaperIds (30), or a tap past index 29 throws
   * ArrayIndexOutOfBoundsException.
   */
  private void populateWallpapers()
  {
    SkinItem e = new SkinItem (R.id.name);
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );

    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
    e = new SkinItem (R.id.name );
    items.add ( e );
  }

  @Override
  protected void onCreate (Bundle savedInstanceState)
  {

    super.onCreate ( savedInstanceState );
    setContentView ( R.layout.wallpaper_selection_activity );
    // The default preferences file is shared with the rest of the app. The wallpaper is stored
    // under the key held in R.string.wallpaper.
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    preferencesEditor = preferences.edit();

    googleInterstitial = new com.google.android.gms.ads.InterstitialAd ( this );
    googleInterstitial.setAdUnitId (getString(R.string.interstitial_full_screen));
    loadGoogleAd ();
    googleInterstitial.setAdListener ( new com.google.android.gms.ads.AdListener ()
    {
      @Override
      public void onAdClosed ()
      {
        loadGoogleAd ();
      }
    } );

    // This Facebook interstitial uses a placement string separate from the other screens'.
    facebookInterstitial = new InterstitialAd ( this, getString(R.string.fb_interstitial_wallpaper) );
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

    // A 250 dp Facebook rectangle is added in code to the layout container and loaded right away.
    facebookBanner = new AdView ( this, getString(R.string.fb_rect_sw), AdSize.RECTANGLE_HEIGHT_250 );
    final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.facebook_banner_container);
    bannerContainer.addView(facebookBanner);
    facebookBanner.loadAd();

    recyclerView = (RecyclerView) findViewById ( R.id.recycler_view );

    adapter = new PlayerAdapter ( items );

    // The list scrolls horizontally in normal, not reversed, order.
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager ( this, LinearLayoutManager.HORIZONTAL, false );
    recyclerView.setLayoutManager ( mLayoutManager );
    recyclerView.setItemAnimator ( new DefaultItemAnimator () );
    recyclerView.addItemDecoration ( new DividerItemDecoration ( this, LinearLayoutManager.VERTICAL ) );
    recyclerView.addOnItemTouchListener ( new RecyclerItemClickListener ( this, recyclerView, new RecyclerItemClickListener.OnItemClickListener ()
    {
      @Override
      public void onItemClick ( View view, final int position )
      {
        // Maps the tapped position to a drawable. For example, tapping position 2 stores
        // R.drawable.w04.
        selectedWallpaper = wallpaperIds[position];
        Intent intent;
        preferencesEditor.putInt(getString(R.string.wallpaper), selectedWallpaper);
        // commit() writes synchronously, so the choice is saved before any ad or the next screen
        // appears.
        preferencesEditor.commit();

        // Google is tried first, then Facebook. Only when neither is ready does DialSelect_Medium
        // open straight away.
        if (googleInterstitial.isLoaded ()) {
          googleInterstitial.show ();
        } else if (facebookInterstitial.isAdLoaded ()) {
          facebookInterstitial.show ();
        } else {

          intent = new Intent(Wallpaper_Selection.this, DialSelect_Medium.class);
          startActivity(intent);
        }

        // New listeners are installed on every tap. Closing whichever ad was shown reloads that ad
        // and then opens DialSelect_Medium.
        googleInterstitial.setAdListener ( new AdListener ()
        {
          @Override
          public void onAdClosed ()
          {
            loadGoogleAd ();
            Intent intent = new Intent(Wallpaper_Selection.this, DialSelect_Medium.class);
            startActivity(intent);
          }
        } );
        facebookInterstitial.setAdListener ( new AbstractAdListener ()
        {
          @Override
          public void onInterstitialDismissed ( Ad ad )
          {
            super.onInterstitialDismissed ( ad );
            facebookInterstitial.loadAd ();
            Intent intent = new Intent(Wallpaper_Selection.this, DialSelect_Medium.class);
            startActivity(intent);
          }
        } );
      }
    } ) );

    recyclerView.setAdapter ( adapter );

    // Rows are added after the adapter is attached, into the same list the adapter was given.
    populateWallpapers ();
  }

  @Override
  protected void onDestroy ()
  {
    // The Facebook banner and interstitial are released before super.onDestroy.
    facebookBanner.destroy ();
    facebookInterstitial.destroy ();
    super.onDestroy ();
  }
}
