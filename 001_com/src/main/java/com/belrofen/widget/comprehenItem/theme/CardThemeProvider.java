/*
 * Maps a theme code string to a CardTheme. getTheme matches the code against the theme constants
 * and builds a new CardTheme on every call, each with its own card background drawable and parsed
 * colors. A code matching none of orange, red or yellow, including null, falls back to the white
 * theme. The provider keeps no state beyond its lazily created single instance.
 */
package com.belrofen.widget.comprehenItem.theme;

import android.graphics.Color;

import com.miratia.client.launcher.ui.R;

public class CardThemeProvider {
    private static CardThemeProvider instance;
    private static final String THEME_ORANGE = "4";
    private static final String THEME_YELLOW = "2";
    private static final String THEME_RED = "3";
    private static final String THEME_WHITE = "1";

    /**
     * The outer test skips locking once the instance exists. The inner test stops a thread that
     * waited on the lock from creating a second instance.
     */
    public static CardThemeProvider getInstance() {
        if (instance == null) {
            synchronized (CardThemeProvider.class) {
                if (instance == null) {
                    instance = new CardThemeProvider();
                }
            }
        }

        return instance;
    }

    public CardTheme getTheme(String theme) {
        // equals is called on the constant, so a null theme does not throw and falls through to
        // the white default.
        return THEME_ORANGE.equals(theme) ? initOrangeTheme()
                : THEME_RED.equals(theme) ? initRedTheme()
                : THEME_YELLOW.equals(theme) ? initYellowTheme() : initWhiteTheme();
    }

    private CardTheme initOrangeTheme() {
        return new CardTheme(R.drawable.bg_home_card_theme_orange,
                Color.parseColor("#ECAD86"),
                Color.parseColor("#ECAD86"),
                Color.parseColor("#212634"),
                R.drawable.bg_white_round_corner_3);
    }

    private CardTheme initRedTheme() {
        return new CardTheme(R.drawable.bg_home_card_theme_red,
                Color.parseColor("#DF9A9A"),
                Color.parseColor("#DF9A9A"),
                Color.parseColor("#212634"),
                R.drawable.bg_white_round_corner_3);
    }

    private CardTheme initYellowTheme() {
        return new CardTheme(R.drawable.bg_home_card_theme_yellow,
                Color.parseColor("#E5C475"),
                Color.parseColor("#E7CB92"),
                Color.parseColor("#212634"),
                R.drawable.bg_white_round_corner_3);
    }

    private CardTheme initWhiteTheme() {
        return new CardTheme(R.drawable.bg_white_round_corner_3,
                Color.parseColor("#E51217"),
                Color.parseColor("#D3D4D6"),
                Color.parseColor("#E51217"),
                R.drawable.bg_gray_round_corner_3);
    }

}
