/*
 * Shows a policy page bundled in the app's assets in a WebView and closes when the close image is
 * tapped; any exception during setup is logged and reported with a short toast instead of crashing
 * the screen.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanix.SeerateMustafaHindi.R;

public class MustafaPrivacyActivity extends AppCompatActivity {
    WebView webView;
    ImageView imageView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.mustafaactivity_privacy);
            webView = findViewById(R.id.webview);
            imageView = findViewById(R.id.closepolicy);
            webView.loadUrl("file:///android_asset/islamicbookprivacypolicy.html");
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    finish();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }

    }
}
