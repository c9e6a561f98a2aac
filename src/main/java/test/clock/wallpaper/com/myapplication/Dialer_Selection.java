/*
 * Shows a horizontal scrolling list of clock dials. Tapping one stores that dial's drawable
 * resource id in the default shared preferences and then leads to Clock_Hand_Activity. The tap
 * position picks the drawable from a parallel array, so the list and the array must keep the same
 * order and length. Before navigating, a loaded AdMob interstitial is shown first, otherwise a
 * loaded Facebook one. Each tap installs dismissal listeners that reload the ad and then open the
 * hand screen; with no ad loaded, the next screen opens at once.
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
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * Activity class for the Dial Selection.
 *
 * In this Activity we have used a RecyclerView for holding all the Dial style.
 * From this Recycler View we set the selected Dial to Wallaper.
 *
 */


public class Dialer_Selection extends AppCompatActivity {

    private RecyclerView recyclerView;
    private DialAdapter adapter;
    /**
     * Drawable resource id of the last tapped dial, which is also the value saved under
     * R.string.dialer; it is 0 before any tap.
     */
    int selectedDial;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    InterstitialAd fbInterstitialAd;
    private AdView fbBannerAd;
    /**
     * The list handed to the adapter; populateDials fills it after setAdapter, so it holds 31
     * entries once onCreate returns.
     */
    private List<DialItem> dials = new ArrayList<>();
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Indexed by list position on a tap, so its 31 entries must line up with the 31 items
     * populateDials adds; a position past the end would throw ArrayIndexOutOfBoundsException.
     */
    private int[] dialDrawables = {
            R.drawable.dial_01,
            R.drawable.dial_02,
            R.drawable.dial_03,
            R.drawable.dial_04,
            R.drawable.dial_05,
            R.drawable.dial_06,
            R.drawable.dial_07,
            R.drawable.dial_08,
            R.drawable.dial_09,
            R.drawable.dial_10,
            R.drawable.dial_11,
            R.drawable.dial_12,
            R.drawable.dial_13,
            R.drawable.dial_14,
            R.drawable.dial_15,
            R.drawable.dial_16,
            R.drawable.dial_17,
            R.drawable.dial_18,
            R.drawable.dial_19,
            R.drawable.dial_20,
            R.drawable.dial_21,
            R.drawable.dial_22,
            R.drawable.dial_23,
            R.drawable.dial_24,
            R.drawable.dial_25,
            R.drawable.dial_26,
            R.drawable.dial_27,
            R.drawable.dial_28,
            R.drawable.dial_29,
            R.drawable.dial_30,
            R.drawable.dial_31,
    };

    /*
     *
     * In this method the Recycler View adapter is used to set the
     * clock face.The face are set in Recycler View and are scrollable.
     *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_selection_activity);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        // The Facebook rectangle is added and loaded directly, with no AdMob banner or visibility
        // fallback as on the other screens.
        fbBannerAd = new AdView(this, getString(R.string.fb_rect_sd), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.facebook_banner_container);
        adContainer.addView(fbBannerAd);
        fbBannerAd.loadAd();

        // Both interstitials start loading in onCreate; until a dial is tapped, their listeners
        // only reload after a dismissal and never navigate.
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_dial));
        fbInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                fbInterstitialAd.loadAd();
            }
        });
        fbInterstitialAd.loadAd();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        loadInterstitialRequest();
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialRequest();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new DialAdapter(dials);
        // A horizontal layout, so the dials scroll sideways.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(Dialer_Selection.this,
                        LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Taps come through RecyclerItemClickListener rather than the adapter, and the reported
        // position is what indexes dialDrawables.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(Dialer_Selection.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Example: tapping the third item (position 2) stores R.drawable.dial_03.
                        selectedDial = dialDrawables[position];
                        prefsEditor.putInt(getString(R.string.dialer), selectedDial);
                        // Saved before the ad decision, so every path to Clock_Hand_Activity runs
                        // after the new dial is already committed.
                        prefsEditor.commit();

                        // AdMob is tried first, and Facebook only when AdMob has nothing loaded,
                        // so at most one interstitial is shown per tap.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else if (fbInterstitialAd.isAdLoaded()) {
                            fbInterstitialAd.show();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), Clock_Hand_Activity.class);
                            startActivity(intent);
                        }

                        // Set on every tap. The onAdClosed() callback reloads the ad and then opens
                        // Clock_Hand_Activity.
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                loadInterstitialRequest();
                                Intent intent = new Intent(getApplicationContext(), Clock_Hand_Activity.class);
                                startActivity(intent);
                            }
                        });

                        // Replaces the reload-only Facebook listener from onCreate in the same
                        // way, adding the launch after the reload.
                        fbInterstitialAd.setAdListener(new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);
                                fbInterstitialAd.loadAd();

                                Intent intent = new Intent(getApplicationContext(), Clock_Hand_Activity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached and adds items to the same list the adapter was
        // given.
        populateDials();
    }

    private void loadInterstitialRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /*
     * Fills the list with one item per dial drawable.
     */
    private void populateDials() {
        // All 31 items are built with the same argument, R.id.name; the tap handler maps a
        // position to a drawable through dialDrawables, not through the item.
        DialItem dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
        dial = new DialItem(R.id.name);
        dials.add(dial);
    }

    @Override
    protected void onDestroy() {
        // Releases both Facebook ad objects that onCreate created.
        fbBannerAd.destroy();
        fbInterstitialAd.destroy();
        super.onDestroy();
    }

}
