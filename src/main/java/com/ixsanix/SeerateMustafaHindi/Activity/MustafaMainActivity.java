/*
 * Builds a reading index from the page count passed in the launching intent, splitting it into
 * cells of pagepercell consecutive pages and mixing in ad placeholders. The resulting list goes to
 * MustafaRecyclerAdapter together with the application-wide data list and a Glide request manager.
 * A banner is set up at the start of onCreate and then driven by the pause, resume and destroy
 * callbacks. The static adapter and the "check" preferences let onResume rebind the two rows whose
 * positions are stored under "prevpos" and "pos".
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsanix.SeerateMustafaHindi.Adapter.MustafaRecyclerAdapter;
import com.ixsanix.SeerateMustafaHindi.Adapter.Mustafapagepojo;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaBannerLifeCycle;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaBannerLoader;
import com.mbridge.msdk.out.MBBannerView;

import java.util.ArrayList;
import java.util.Objects;

public class MustafaMainActivity extends AppCompatActivity {
    Toolbar toolbar;
    public static SharedPreferences sharedPreferences;
    /**
     * Zero until the first ad placeholder is inserted, then one; it selects which gap the
     * insertion loop applies.
     */
    int mainpos = 0;
    /**
     * Tracks the index in pagepojoswithads where the next placeholder goes; the insertion loop
     * explains how it stays aligned.
     */
    int adcount = 0;
    TextView title;
    /**
     * Holds page-range cells only. pagepojoswithads is the same sequence with empty-string ad
     * placeholders mixed in, and adPositions holds the indices of those placeholders.
     */
    ArrayList<Object> pagepojos = new ArrayList<>();
    ArrayList<Object> pagepojoswithads = new ArrayList<>();
    ArrayList<Integer> adPositions = new ArrayList<>();
    /**
     * When index is non-zero and at least pagepercell, the last cell is dropped after splitting;
     * with the default of 3 nothing is removed.
     */
    public static int index = 3;
    public static int pagepercell = 8;
    int totalpages = 0;
    String name = "";
    private RelativeLayout rlBannerContainer;
    /**
     * Number of cells between ad placeholders after the first one, which comes after eight cells.
     */
    int adposition = 20;
    /**
     * Counts the cells added since the last placeholder.
     */
    int firstadd = 0;
    RecyclerView recyclerView;
    MustafaMyApplication app;
     ArrayList<Object>appData;
    @SuppressLint("StaticFieldLeak")
    public static MustafaRecyclerAdapter adapter;
    ProgressDialog progressDialog;
    @SuppressLint({"NewApi", "SetTextI18n", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mustafaactivity_main);
        try {
            toolbar = findViewById(R.id.toolbarmain);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            app = (MustafaMyApplication) getApplicationContext();
            _showBanner();
            // The extra is reduced by four and then used as an inclusive last page index, so an
            // extra of 24 gives pages 0 through 20.
            totalpages = getIntent().getIntExtra("pages", 0);
            totalpages = totalpages - 4;
            name = getIntent().getStringExtra("name");
            sharedPreferences = getSharedPreferences("check", MODE_PRIVATE);
            TextView txt = findViewById(R.id.toolbartext);
            txt.setText(name);
            setSupportActionBar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setTitle(name);
            pagepojos.clear();
            // Split the pages into cells of pagepercell pages each
            int pagesInCell = 0;
            int cellStart = 0;
            // Worked example with totalpages 20 and pagepercell 8: cells (0,7) and (8,15) close
            // inside the loop, and the five leftover pages become (16,20) below. A negative
            // totalpages skips the loop and leaves the list empty.
            for (int i = 0; i <= totalpages; i++) {
                pagesInCell = pagesInCell + 1;
                if (pagesInCell == pagepercell) {
                    pagepojos.add(new Mustafapagepojo(cellStart, i));
                    cellStart = i + 1;
                    pagesInCell = 0;
                }
            }
            if (pagesInCell != 0) {
                pagepojos.add(new Mustafapagepojo(cellStart, totalpages));
            }
            if (index != 0) {
                if (pagepojos != null && index >= pagepercell) {
                    pagepojos.remove(pagepojos.size() - 1);
                }
            }
            recyclerView = findViewById(R.id.recycler);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            // Switching to DISPLAY_SHOW_CUSTOM hides the standard title set above. The custom
            // layout's title view is then looked up by resource name and filled with the activity
            // title.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.mustafaactionbar);
            title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
            title.setText(getTitle() + "");

            // This list is stored on the application object by another screen and is null if
            // setData was never called.
            appData = app.getData();


            // Insert an ad placeholder after the first 8 cells, then every adposition cells
            for (int j = 0; j < pagepojos.size(); j++) {
                pagepojoswithads.add(pagepojos.get(j));
                firstadd = firstadd + 1;
                adcount = adcount + 1;
                if (mainpos == 0) {
                    if (firstadd == 8) {
                        adPositions.add(adcount);
                        pagepojoswithads.add("");
                        firstadd = 0;
                        mainpos = 1;
                    }
                } else {
                    if (firstadd == adposition) {
                        adcount = adcount + 1;
                        adPositions.add(adcount);
                        pagepojoswithads.add("");
                        firstadd = 0;
                    }
                }
            }


            adapter = new MustafaRecyclerAdapter(this, appData, pagepojoswithads, adPositions, Glide.with(this));
            // Lets RecyclerView hold as many off-screen rows as there are items, ad rows included,
            // before recycling any.
            recyclerView.setItemViewCacheSize(adapter.getItemCount());
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            Toast.makeText(this, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
            Log.e("zzzz",""+e.getMessage());
           onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the start activity's static call flag, as onResume also does.
        MustafaStartActivity.call=false;
        super.onDestroy();
        MustafaBannerLifeCycle.onDestroy(rlBannerContainer);
    }

    /**
     * Finds the banner container and banner view and hands both to MustafaBannerLoader.
     * rlBannerContainer must be set here before the lifecycle callbacks pass it on.
     */
    private void _showBanner() {
        rlBannerContainer = findViewById(R.id.rlBannerMain);
        MBBannerView mb_banner_view = findViewById(R.id.mb_banner_view);
        MustafaBannerLoader.build(this, rlBannerContainer, mb_banner_view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MustafaBannerLoader.onPause();
        MustafaBannerLifeCycle.onPause(rlBannerContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MustafaBannerLoader.onResume();
        MustafaBannerLifeCycle.onResume(rlBannerContainer);
        MustafaStartActivity.call=false;
        if (adapter != null) {
            // Rebinds the two rows whose positions are stored in the preferences, each defaulting
            // to 0, so their bound state is redrawn when the screen returns.
            adapter.notifyItemChanged(sharedPreferences.getInt("prevpos", 0));
            adapter.notifyItemChanged(sharedPreferences.getInt("pos", 0));
        }
    }
}
