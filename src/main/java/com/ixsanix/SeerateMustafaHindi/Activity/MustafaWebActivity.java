/*
 * Displays selected pages of a PDF from the app's assets, named by the intent's "link" extra,
 * under a banner, with a progress dialog while it loads. The inclusive range from the "firstpage"
 * and "lastpage" extras is widened or shifted by MustafaMainActivity.index according to a stored
 * "pos" value, then expanded into the page array given to PDFView. Pause, resume and destroy are
 * forwarded to the banner helpers, using the container found in _showBanner.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaBannerLifeCycle;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaBannerLoader;
import com.ixsanix.SeerateMustafaHindi.util.MustafaUtilHelper;
import com.mbridge.msdk.out.MBBannerView;

public class MustafaWebActivity extends AppCompatActivity {

    PDFView pdfView;
    int[] page;
    RelativeLayout relativeLayout;
    int pageCount;
    int  firstnum,lastnum;
    ProgressDialog pd;

    private RelativeLayout rlBannerContainer;

   private void _showBanner() {
       rlBannerContainer = findViewById(R.id.rlBannerWeb);
       MBBannerView vBannerView = findViewById(R.id.mb_banner_view);
       // The container is kept in a field because the same view is later passed to
       // MustafaBannerLifeCycle in onPause, onResume and onDestroy.
       MustafaBannerLoader.build(this, rlBannerContainer, vBannerView);

   }



   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.mustafaactivity_web);
       try {
           pdfView = findViewById(R.id.pdfview);
           pd = new ProgressDialog(MustafaWebActivity.this);
           pd.setCancelable(false);
           pd.setMessage("Please Wait...");

           _showBanner();



           relativeLayout = findViewById(R.id.relative1);

             Bundle bundle = getIntent().getExtras();
           String assetName = null;
           if (bundle != null) {
               assetName = bundle.getString("link");
           }
           // a missing extras bundle throws here and is handled by the catch below
           firstnum=bundle.getInt("firstpage");
           lastnum=bundle.getInt("lastpage");
           // The range is inclusive at both ends, so first 5 and last 8 give 4 pages.
           if(lastnum!=firstnum)
                pageCount=lastnum-firstnum+1;
           else {
               pageCount=1;
           }
           // With firstpage 5 and lastpage 8, an index of 0 gives pages 5 to 8. With an index of
           // 2, a "pos" of 0 (also the default when the key is absent) widens the range to 5 to 10
           // with pageCount 6, and any other "pos" shifts it to 7 to 10 and keeps pageCount 4.
           if(MustafaMainActivity.index==0) {
               page = new int[pageCount];
           }
           else {
               if(MustafaMainActivity.sharedPreferences.getInt("pos",0)==0){
                    pageCount=pageCount+MustafaMainActivity.index;
                    page=new int[pageCount];
                    lastnum=lastnum+MustafaMainActivity.index;
               }
               else {
                    firstnum=firstnum+ MustafaMainActivity.index;
                    page = new int[pageCount];
                    lastnum=lastnum+MustafaMainActivity.index;
               }
           }

           // A single page and a range are both passed as the row's own page numbers.
           if(firstnum==lastnum){
                page[0] = lastnum;
           }else {
               for (int i = 0; i < pageCount; i++) {
                   if(firstnum+i!=lastnum){
                        page[i] = firstnum + i;
                   }else {
                       page[i] = lastnum;
                   }
               }
           }

        pd.show();



        // Shown before loading and dismissed in loadComplete or onError.
        pdfView.fromAsset(assetName)
                    .pages(page)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            Log.d("zzzz", "onError: " + t.getLocalizedMessage());


                        }
                    })
                    .load();


           // The offline warning is shown after loading has started and does not stop the load.
           if (!MustafaUtilHelper.isConnectingToInternet(this))
               Toast.makeText(getApplicationContext(), "Please connect to internet to see this webpage!!", Toast.LENGTH_LONG).show();
       } catch (NullPointerException e) {
           // Only NullPointerException is caught; when it occurs, no PDF load has been started and
           // only the offline warning may appear.
           if (!MustafaUtilHelper.isConnectingToInternet(this))
               Toast.makeText(getApplicationContext(), "Please connect to internet to see this webpage!!", Toast.LENGTH_LONG).show();
       }
   }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before the window goes away, in case loading never
        // finished.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
        MustafaBannerLifeCycle.onDestroy(rlBannerContainer);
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
        // Resets MustafaStartActivity's static flag each time this screen returns to the
        // foreground.
        MustafaStartActivity.call = false;
        MustafaBannerLoader.onResume();
        MustafaBannerLifeCycle.onResume(rlBannerContainer);
    }
}
