/*
 * Robolectric tests of MainActivity's buttons and of OtherActivity and Custom_Popup_Other. Each
 * click is followed by reading the next intent the activity started and checking its target class,
 * extras or data string. The tests cover screen navigation, the random level, theme colours read
 * back after SettingActivity, sharing, store links with a web fallback, the popup, and the reset
 * and set-max buttons for the unlocked level. A fresh menu is built before each test.
 */
package com.drametro.crosswordenglishchinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import data.LevelPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Web prefix of the store page, used by both the share text and the fallback link.
     */
    private static final String WEB = "https://play.google.com/store/apps/details?id=";

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMenu() {
        // setup brings the menu to resumed, so its buttons are laid out and themed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(LevelListActivity.class.getName(),
                click(R.id.play_button).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(),
                click(R.id.about_button).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(),
                click(R.id.setting_button).getComponent().getClassName());
        // Exit starts nothing; the menu only finishes.
        click(R.id.exit_button);
        assertTrue(main.isFinishing());
    }

    @Test
    public void randomLevelOpensAPlayableLevel() {
        // Draws ten times, because a single random level would test little.
        for (int i = 0; i < 10; i++) {
            Intent intent = click(R.id.play_random_button);
            int level = intent.getIntExtra("KEY_LEVEL", 0);
            // Every draw must fall in 1 to 60, the range that getMax gives.
            assertTrue(level >= 1 && level <= 60);
            GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
            // The drawn level must build a game with at least two words.
            assertTrue(game.words.size() >= 2);
        }
    }

    @Test
    public void settingsThemeColoursTheMenuOnReturn() {
        // The default theme 1 colours the play button.
        assertEquals(main.getColor(R.color.colorSelect1), main.playButton.getCurrentTextColor());
        // Pausing first lets the later resume apply the theme again, as on a real return from
        // settings.
        controller.pause();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                click(R.id.setting_button)).setup().get();
        // The fourth button stores index_color 4 and closes settings.
        setting.findViewById(R.id.color_4_button).performClick();
        assertTrue(setting.isFinishing());
        controller.resume();
        // After resume, the menu shows colour 4, and both drawable lookups give theme 4.
        assertEquals(main.getColor(R.color.colorSelect4), main.setMaxButton.getCurrentTextColor());
        assertEquals(R.drawable.button_theme_4, (int) main.buttonBackground);
        assertEquals(R.drawable.solved_theme_4, (int) LevelPrefs.getEnglish(main));

        // A value outside 1 to 6 falls back to the first theme.
        main.getSharedPreferences("Data", Context.MODE_PRIVATE).edit().putInt("index_color", 9)
                .apply();
        controller.pause().resume();
        assertEquals(main.getColor(R.color.colorSelect1), main.aboutButton.getCurrentTextColor());
        assertEquals(R.drawable.button_theme_1, (int) main.buttonBackground);
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent chooser = click(R.id.bagi_button);
        // The share is sent through a chooser that wraps the send intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Lets install Crossword English Chinese. " + WEB
                + "com.drametro.crosswordenglishchinese", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void suggestionOpensTheMarketElseTheWeb() {
        // With no activity checks, the first link started is the market link.
        assertEquals("market://details?id=com.drametro.crosswordenglishchinese",
                click(R.id.saran_button).getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse(WEB + "com.drametro.crosswordenglishchinese"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only the web intent has a handler, and with activity checks on, the market intent finds
        // none, so the menu falls back to the web link.
        shadowOf(main.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), click(R.id.saran_button).getDataString());
    }

    @Test
    public void otherPopupLinksAndCloses() {
        main.otherButton.performClick();
        // The latest dialog shown is the popup that otherButton opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        String[] apps = {"minicrosswordpuzzle", "englishspanishcrossword", "englishquotescrossword"};
        int[] links = {R.id.link_playstore_1, R.id.link_playstore_2, R.id.link_playstore_3};
        for (int i = 0; i < links.length; i++) {
            // Each link starts the store page of its app, in order.
            popup.findViewById(links[i]).performClick();
            assertEquals("market://details?id=com.example." + apps[i],
                    shadowOf(main).getNextStartedActivity().getDataString());
        }
        // The close button dismisses the popup.
        popup.findViewById(R.id.btnclose).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void resetAndSetMaxChangeTheUnlockedLevel() {
        // Set-max unlocks all 60 levels, and reset returns the unlock to level 1.
        click(R.id.setmax_button);
        assertEquals(60, (int) LevelPrefs.getUnlocked(main));
        click(R.id.reset_button);
        assertEquals(1, (int) LevelPrefs.getUnlocked(main));
    }

    @Test
    public void otherScreenButtonsOpenStorePages() {
        // OtherActivity is built on its own, with no menu in front of it.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        String[] apps = {"ttsasahotak", "ttspintarindonesia", "minicrosswordpuzzle",
                "crosswordenglishchinese"};
        int[] buttons = {R.id.other_0_button, R.id.other_1_button, R.id.other_2_button,
                R.id.other_3_button};
        for (int i = 0; i < buttons.length; i++) {
            other.findViewById(buttons[i]).performClick();
            assertEquals("market://details?id=com.example." + apps[i],
                    shadowOf(other).getNextStartedActivity().getDataString());
        }
        // The popup activity only has to build and contain a close button.
        Custom_Popup_Other popup = Robolectric.buildActivity(Custom_Popup_Other.class).setup().get();
        assertNotNull(popup.findViewById(R.id.btnclose));
    }
}
