package com.seldator.lovequestionlifeanswer;

import com.seldator.lovequestionlifeanswer.font.Converter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The Zawgyi and Unicode conversions, both ways, and getString's choice by font mode. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    // "school" in Unicode: medial ya and the e vowel sign come after the consonant.
    private static final String UNICODE = "\u1000\u103b\u1031\u102c\u1004\u103a\u1038";
    // The same word in Zawgyi: the e vowel sign first, Zawgyi's own medial and asat code points.
    private static final String ZAWGYI = "\u1031\u1000\u103a\u102c\u1004\u1039\u1038";

    @Test
    public void convertsUnicodeToZawgyiAndBack() {
        assertEquals(ZAWGYI, Converter.uni512zg1(UNICODE));
        assertEquals(UNICODE, Converter.zg12uni51(ZAWGYI));
        assertEquals("HIV 2", Converter.uni512zg1("HIV 2"));
    }

    @Test
    public void getStringShowsZawgyiOnlyInTheZawgyiModes() {
        for (int mode = 0; mode < 4; mode++) {
            AppDriver.app().getSharedPreferences("Fonttype", 0).edit().putInt("FONT", mode).commit();
            assertEquals(mode < 2 ? ZAWGYI : UNICODE, Converter.getString(AppDriver.app(), UNICODE));
        }
    }
}
