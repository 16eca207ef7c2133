package com.ixsanix.SeerateMustafaHindi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanix.SeerateMustafaHindi.Adapter.Mustafadatapojo;
import com.ixsanix.SeerateMustafaHindi.R;

/**
 * The start screen: opens the book's page list, the more-apps screen and the privacy policy.
 */
public class MustafaStartActivity extends AppCompatActivity {

    /**
     * True while the app has sent the user out to a store page; the app-open ad is not shown then.
     * Each screen sets it back to false in onResume.
     */
    public static boolean call = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mustafaactivity_start);
        findViewById(R.id.btnRead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The splash stores the book entry as the application's only data entry.
                MustafaMyApplication app = (MustafaMyApplication) getApplicationContext();
                Mustafadatapojo book = (Mustafadatapojo) app.getData().get(0);
                Intent intent = new Intent(MustafaStartActivity.this, MustafaMainActivity.class);
                intent.putExtra("name", book.getTitle());
                intent.putExtra("pages", Integer.parseInt(book.getTag()));
                startActivity(intent);
            }
        });
        findViewById(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MustafaStartActivity.this, MustafaMoreActivity.class));
            }
        });
        findViewById(R.id.btnPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MustafaStartActivity.this, MustafaPrivacyActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        call = false;
    }
}
