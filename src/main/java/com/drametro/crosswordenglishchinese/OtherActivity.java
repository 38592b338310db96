/*
 * Shows four buttons, each opening the store page of one fixed application id. onClick maps the
 * clicked view id to that id, and openPlayStore launches it, first through the market scheme and,
 * if no app handles that, through the web address. The store activity starts without history in a
 * new document task.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class OtherActivity extends Activity
        implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other);

        //// other app button 0
        Button otherButton_0 = findViewById(R.id.other_0_button);
        // All four buttons share this activity as their listener; onClick tells them apart by view
        // id.
        otherButton_0.setOnClickListener(this);
        //// other app button 1
        Button otherButton_1 = findViewById(R.id.other_1_button);
        otherButton_1.setOnClickListener(this);
        //// other app button 2
        Button otherButton_2 = findViewById(R.id.other_2_button);
        otherButton_2.setOnClickListener(this);
        //// other app button 3
        Button otherButton_3 = findViewById(R.id.other_3_button);
        otherButton_3.setOnClickListener(this);
    }

    /**
     * An ActivityNotFoundException from the first startActivity triggers the web fallback; an
     * exception from the second call is not caught here.
     */
    public final void openPlayStore(String appId) {
        Intent intent;
        try {
            intent = buildStoreIntent("market://details", appId);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = buildStoreIntent("https://play.google.com/store/apps/details", appId);
            startActivity(intent);
        }
    }

    public final Intent buildStoreIntent(String base, String appId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s",
                base, appId)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    @Override
    public void onClick(View v) {
        String appId;
        switch (v.getId()) {
            case R.id.other_0_button:
                appId = "com.example.ttsasahotak";
                break;
            case R.id.other_1_button:
                appId = "com.example.ttspintarindonesia";
                break;
            case R.id.other_2_button:
                appId = "com.example.minicrosswordpuzzle";
                break;
            case R.id.other_3_button:
                appId = "com.example.crosswordenglishchinese";
                break;
            // Any other view id returns before openPlayStore, so no store screen opens.
            default:
                return;
        }
        openPlayStore(appId);
    }
}
