/*
 * Runs the main menu. onCreate looks up every button and routes their clicks to onClick, which
 * starts the level list, a random level, the about and settings screens, a share chooser, store
 * pages or the popup dialog, or rewrites saved progress. onResume reads the theme background and
 * the saved color index and applies both to all menu buttons. It also keeps them in fields that
 * the popup reuses later, so the popup relies on onResume having run. Store links try the market
 * scheme first and fall back to the web address when no activity handles that scheme.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import data.LevelPrefs;

import java.util.Random;

public class MainActivity extends Activity
        implements View.OnClickListener {

    /**
     * Created once in onCreate and reused for every popup opening; onDestroy dismisses it.
     */
    public Dialog popupDialog;

    /**
     * Kept as fields because onResume restyles each of them after onCreate has looked them up.
     */
    public Button playButton;
    public Button playAsingButton;
    public Button playEnglishButton;
    public Button playRandomButton;
    public Button aboutButton;
    public Button exitButton;
    public Button settingButton;
    public Button shareButton;
    public Button suggestionButton;
    public Button otherButton;
    public Button resetButton;
    public Button setMaxButton;


    /**
     * Both are filled in onResume, which the lifecycle runs before any click arrives, and the
     * popup buttons reuse them.
     */
    public Integer buttonBackground;
    public int buttonTextColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        popupDialog = new Dialog(this);


        //// Play button
        //
        playButton = findViewById(R.id.play_button);
        // Every menu button shares this activity as its listener; onClick tells them apart by view
        // id.
        playButton.setOnClickListener(this);

        //// Level asing button
        //
        playAsingButton = findViewById(R.id.play_asing_button);
        playAsingButton.setOnClickListener(this);

        //// Level English button
        //
        playEnglishButton = findViewById(R.id.play_english_button);
        playEnglishButton.setOnClickListener(this);

        //// random button
        //
        playRandomButton = findViewById(R.id.play_random_button);
        playRandomButton.setOnClickListener(this);

        //// tentang button
        //
        aboutButton = findViewById(R.id.about_button);
        aboutButton.setOnClickListener(this);

        //// keluar button
        //
        exitButton = findViewById(R.id.exit_button);
        exitButton.setOnClickListener(this);


        //// setting button
        //
        settingButton = findViewById(R.id.setting_button);
        settingButton.setOnClickListener(this);

        //// bagi button (shared)
        //
        shareButton = findViewById(R.id.bagi_button);
        shareButton.setOnClickListener(this);

        //// saran button
        //
        suggestionButton = findViewById(R.id.saran_button);
        suggestionButton.setOnClickListener(this);

        //// other button
        //
        otherButton = findViewById(R.id.other_button);
        otherButton.setOnClickListener(this);

        //// reset button
        //
        resetButton = findViewById(R.id.reset_button);
        resetButton.setOnClickListener(this);

        //// max button
        //
        setMaxButton = findViewById(R.id.setmax_button);
        setMaxButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        Intent intent;

        // Ids with no case here, such as play_asing_button and play_english_button, match nothing
        // in the switch, so their clicks do nothing.
        switch (v.getId()) {

            // play button:
            case R.id.play_button:
                intent = new Intent(this, LevelListActivity.class);
                startActivity(intent);
                break;

            // play random level button:
            case R.id.play_random_button:
                Integer maxLevel = LevelPrefs.getMax();
                // nextInt(maxLevel) + 1 yields 1 to maxLevel, each equally likely. A maxLevel below
                // 1 makes nextInt throw.
                int randomLevel = new Random().nextInt(maxLevel) + 1;
                if (randomLevel < 1) randomLevel = 1;

                intent = new Intent(this, GameActivity.class);
                intent.putExtra("KEY_LEVEL", randomLevel);
                startActivity(intent);
                break;

            // tentang button:
            case R.id.about_button:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;

            // keluar button:
            case R.id.exit_button:
                finish();
                break;


            // setting button:
            case R.id.setting_button:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;

            // bagi button:
            case R.id.bagi_button:
                // Builds a plain-text message of the fixed text followed by the store web address
                // for this package, and wraps it in a chooser so the user picks the receiving app.
                // EXTRA_SUBJECT is used by apps that take a subject, such as mail.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "Lets install Crossword English Chinese. ";
                String shareLink = Uri.parse(String.format("%s?id=%s",
                        "https://play.google.com/store/apps/details", this.getPackageName())).toString();
                String shareText = shareBody + shareLink;
                String shareTitle = "Crossword English Chinese";
                share.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                intent = Intent.createChooser(share, "Share Using");
                startActivity(intent);
                break;

            // other button:
            case R.id.other_button:
                Button txtclose;
                LinearLayout linkPlaystore_1, linkPlaystore_2, linkPlaystore_3;
                // The layout is set again on each opening, which rebuilds its views, so the
                // listeners and colors below are attached again each time.
                popupDialog.setContentView(R.layout.activity_custom__popup__other);

                txtclose = popupDialog.findViewById(R.id.btnclose);
                // Takes the theme from the fields onResume filled, so the popup matches the menu
                // buttons.
                txtclose.setBackgroundResource(buttonBackground);
                txtclose.setTextColor(buttonTextColor);
                txtclose.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing only hides the dialog; the same instance is reused on
                                // the next opening.
                                popupDialog.dismiss();
                            }
                        }
                );

                linkPlaystore_1 = popupDialog.findViewById(R.id.link_playstore_1);
                linkPlaystore_1.setBackgroundResource(buttonBackground);
                linkPlaystore_1.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each link opens the store page of one fixed application id
                                // through openPlayStore.
                                openPlayStore("com.example.minicrosswordpuzzle");
                            }
                        }
                );

                linkPlaystore_2 = popupDialog.findViewById(R.id.link_playstore_2);
                linkPlaystore_2.setBackgroundResource(buttonBackground);
                linkPlaystore_2.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPlayStore("com.example.englishspanishcrossword");
                            }
                        }
                );

                linkPlaystore_3 = popupDialog.findViewById(R.id.link_playstore_3);
                linkPlaystore_3.setBackgroundResource(buttonBackground);
                linkPlaystore_3.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPlayStore("com.example.englishquotescrossword");
                            }
                        }
                );

                popupDialog.show();
                break;


            // redirect ke playstore untuk mengisi saran/masukkan:
            case R.id.saran_button:
                // startActivity throws ActivityNotFoundException when no app handles the market
                // scheme; the catch retries with the web address, which a browser can open.
                try {
                    intent = buildOwnStoreIntent("market://details");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = buildOwnStoreIntent("https://play.google.com/store/apps/details");
                    startActivity(intent);
                }
                break;


            // reset levels button:
            case R.id.reset_button:
                // Sets the unlocked level back to 1 and writes "1" under both level title keys;
                // the level screens read the unlocked level when they next build or resume.
                Integer unlockedLevel = 1;
                LevelPrefs.setUnlocked(this, unlockedLevel);

                // reset title asing level
                SharedPreferences.Editor editasing = getSharedPreferences("Data", MODE_PRIVATE).edit();
                editasing.putString("level_asing", unlockedLevel.toString());
                editasing.apply();

                // reset title english level
                SharedPreferences.Editor editeng = getSharedPreferences("Data", MODE_PRIVATE).edit();
                editeng.putString("level_english", unlockedLevel.toString());
                editeng.apply();
                break;

            // set max button:
            case R.id.setmax_button:
                // Unlocks every level by saving the maximum as the unlocked level. Both titles
                // become 1 * 15 = 15, the end of the first page, not the maximum.
                Integer max = LevelPrefs.getMax();
                LevelPrefs.setUnlocked(this, max);

                // set title asing level
                Integer level = 1;
                Integer itemPerPage = 15;
                Integer titleLevel = level * itemPerPage;
                SharedPreferences.Editor editor = getSharedPreferences("Data", MODE_PRIVATE).edit();
                editor.putString("level_asing", titleLevel.toString());
                editor.apply();

                Integer levelE = 1;
                Integer itemPerPageE = 15;
                Integer titleLevelE = levelE * itemPerPageE;
                SharedPreferences.Editor editorE = getSharedPreferences("Data", MODE_PRIVATE).edit();
                editorE.putString("level_english", titleLevelE.toString());
                editorE.apply();
                break;
        }
    }

    /**
     * Used by the three popup links, with the same fallback order as the suggestion button.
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

    /**
     * Same as buildStoreIntent, but the id is always this app's own package name, so the
     * suggestion button opens this app's store page.
     */
    public final Intent buildOwnStoreIntent(String base) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s",
                base, getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }


    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing popup from outliving the activity
        // window it is attached to.
        popupDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The background resource is read again on each resume, so a theme chosen in the settings
        // screen applies on return.
        buttonBackground = LevelPrefs.getAsing(this);

        Resources res = this.getApplication().getResources();
        SharedPreferences preferences = this.getSharedPreferences("Data", Context.MODE_PRIVATE);
        Integer index = preferences.getInt("index_color", 1);
        // index_color 1 to 6 selects colorSelect1 to colorSelect6. A missing key defaults to 1,
        // and any other value also falls back to colorSelect1.
        switch (index) {
            case 1:
                buttonTextColor = res.getColor(R.color.colorSelect1);
                break;
            case 2:
                buttonTextColor = res.getColor(R.color.colorSelect2);
                break;
            case 3:
                buttonTextColor = res.getColor(R.color.colorSelect3);
                break;
            case 4:
                buttonTextColor = res.getColor(R.color.colorSelect4);
                break;
            case 5:
                buttonTextColor = res.getColor(R.color.colorSelect5);
                break;
            case 6:
                buttonTextColor = res.getColor(R.color.colorSelect6);
                break;
            default:
                buttonTextColor = res.getColor(R.color.colorSelect1);
                break;
        }

        // Background and text color go on all twelve buttons; a button added to the menu needs a
        // line in each of these two blocks.
        playButton.setBackgroundResource(buttonBackground);
        playAsingButton.setBackgroundResource(buttonBackground);
        playEnglishButton.setBackgroundResource(buttonBackground);
        playRandomButton.setBackgroundResource(buttonBackground);
        aboutButton.setBackgroundResource(buttonBackground);
        exitButton.setBackgroundResource(buttonBackground);
        settingButton.setBackgroundResource(buttonBackground);
        suggestionButton.setBackgroundResource(buttonBackground);
        shareButton.setBackgroundResource(buttonBackground);
        otherButton.setBackgroundResource(buttonBackground);
        resetButton.setBackgroundResource(buttonBackground);
        setMaxButton.setBackgroundResource(buttonBackground);

        playButton.setTextColor(buttonTextColor);
        playAsingButton.setTextColor(buttonTextColor);
        playEnglishButton.setTextColor(buttonTextColor);
        playRandomButton.setTextColor(buttonTextColor);
        aboutButton.setTextColor(buttonTextColor);
        exitButton.setTextColor(buttonTextColor);
        settingButton.setTextColor(buttonTextColor);
        suggestionButton.setTextColor(buttonTextColor);
        shareButton.setTextColor(buttonTextColor);
        otherButton.setTextColor(buttonTextColor);
        resetButton.setTextColor(buttonTextColor);
        setMaxButton.setTextColor(buttonTextColor);
    }
}
