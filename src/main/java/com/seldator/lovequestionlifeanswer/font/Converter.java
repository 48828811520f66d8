package com.seldator.lovequestionlifeanswer.font;

import android.content.Context;
import android.graphics.Typeface;

import com.ibm.icu.text.Transliterator;

/**
 * Shows the app's Unicode text in the font mode the user picked (FONT in the "Fonttype"
 * preferences): 0 Zawgyi with the bundled Zawgyi-One.ttf, 1 Zawgyi with the system face,
 * 2 Unicode with the bundled myanmar3.ttf, 3 Unicode with the system face.
 */
public class Converter {

    public static Typeface typeface_font = Typeface.DEFAULT;
    private static Transliterator zawgyiToUnicode;
    private static Transliterator unicodeToZawgyi;

    private static int FontMode(Context context) {
        return context.getSharedPreferences("Fonttype", Context.MODE_PRIVATE).getInt("FONT", 0);
    }

    /** Sets typeface_font for the stored mode. */
    public static void TypeFace(Context context) {
        switch (FontMode(context)) {
            case 0:
                typeface_font = Typeface.createFromAsset(context.getAssets(), "Zawgyi-One.ttf");
                break;
            case 2:
                typeface_font = Typeface.createFromAsset(context.getAssets(), "myanmar3.ttf");
                break;
            default:
                typeface_font = Typeface.DEFAULT;
        }
    }

    /** Unicode text as the stored mode shows it: Zawgyi in modes 0 and 1, unchanged otherwise. */
    public static String getString(Context context, String text) {
        int mode = FontMode(context);
        return mode == 0 || mode == 1 ? uni512zg1(text) : text;
    }

    public static synchronized String zg12uni51(String zawgyi) {
        if (zawgyi == null) return null;
        if (zawgyiToUnicode == null) zawgyiToUnicode = Transliterator.getInstance("Zawgyi-my");
        return zawgyiToUnicode.transliterate(zawgyi);
    }

    public static synchronized String uni512zg1(String unicode) {
        if (unicode == null) return null;
        if (unicodeToZawgyi == null) unicodeToZawgyi = Transliterator.getInstance("my-Zawgyi");
        return unicodeToZawgyi.transliterate(unicode);
    }
}
