/*
 * Requests an update notice from a URL supplied by native code and shows it in a non-cancellable
 * dialog whose button opens a store page. The first "data" string is split on "****": the message
 * is taken from part 0 after its first colon, part 1 labels the button and part 2 is the package
 * id. For "Note:New****Get****p", msg is "New", the button reads "Get" and the link ends in
 * "id=p".
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixsanix.SeerateMustafaHindi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MustafaUpdateActivity extends AppCompatActivity {

    String json = "";
    String[] pop;
    String msg;

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mustafaactivity_update);

        new updatetask().execute();
    }


    public native String updateurl();

    @SuppressLint("StaticFieldLeak")
    public class updatetask extends AsyncTask<Void, Void, Void> {
        /**
         * Background work here only enqueues the request, so onPostExecute runs before the
         * response arrives and adds nothing.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // Volley runs the HTTP call on its own threads and calls onResponse on the main
            // thread, which is why popup can build views there.
            RequestQueue queue = Volley.newRequestQueue(MustafaUpdateActivity.this);
            StringRequest request = new StringRequest(Request.Method.GET, updateurl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray popData = jsonObject.getJSONArray("data");
                        // "****" is first rewritten to "@@@@" because split takes a regex, in
                        // which * is a metacharacter and @ is not.
                        pop = popData.getString(0).replace("****", "@@@@").split("@@@@");
                        // Keeps only the text between the first and second colon, so "a:b:c" gives
                        // "b"; part 0 must contain a colon.
                        msg = pop[0].split(":")[1];
                        // A screen left or rotated before the answer has no window for the dialog.
                        if (!isFinishing() && !isDestroyed())
                            popup();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("zzzz", "onErrorResponse: " + error.getMessage());
                }
            });
            queue.add(request);

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    public void popup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.mustafacustomalert, null);
        Button button = view.findViewById(R.id.button);
        TextView textview = view.findViewById(R.id.textView);
        button.setText(pop[1]);
        // Back presses and outside taps cannot close the dialog, and the button only opens the
        // store without dismissing it, so the dialog stays until the user leaves the screen.
        builder.setCancelable(false);
        textview.setText(msg);
        button.setOnClickListener(view1 -> {
            Uri uri = Uri.parse("market://details?id=" + pop[2]);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pop[2])));
            }
        });
        builder.setView(view);
        builder.show();
    }
}
