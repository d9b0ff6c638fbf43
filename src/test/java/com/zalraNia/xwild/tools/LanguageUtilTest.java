/*
 * Checks LanguageUtil's string lookups against the app's resources, which Robolectric supplies per
 * locale. It covers a string read in a named language and country, the error label returned for an
 * id the test treats as unknown, and the mapping from the stored language index to a language
 * code.
 */
package com.zalraNia.xwild.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.integrationproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsAStringInTheChosenLocale() {
        // The same resource id gives each locale's own text, and getStringToEnglish matches the
        // en-US lookup.
        assertEquals("确认选择", LanguageUtil.getStringByLocale(context, R.string.confirmchoices, "zh", "CN"));
        assertEquals("Confirm the choice", LanguageUtil.getStringByLocale(context, R.string.confirmchoices, "en", "US"));
        assertEquals("Confirm the choice", LanguageUtil.getStringToEnglish(context, R.string.confirmchoices));
    }

    @Test
    public void anUnknownIdReadsAsTheErrorLabel() {
        assertEquals(LanguageUtil.ERROR_LABEL, LanguageUtil.getStringByLocale(context, 0x7f12ffff, "zh", "CN"));
        assertEquals(LanguageUtil.ERROR_LABEL, LanguageUtil.getStringToEnglish(context, 0x7f12ffff));
    }

    @Test
    public void storedLanguageIndexesMapToLanguages() {
        assertEquals("zh", LanguageUtil.getStrings(0));
        assertEquals("en", LanguageUtil.getStrings(1));
        assertEquals("ru", LanguageUtil.getStrings(2));
        assertEquals("de", LanguageUtil.getStrings(3));
        assertEquals("fr", LanguageUtil.getStrings(4));
        // -1 lies outside the indexes 0 to 4 and falls back to en.
        assertEquals("en", LanguageUtil.getStrings(-1));
    }
}
