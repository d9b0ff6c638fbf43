/*
 * Looks up string resources in a chosen locale instead of the device's current one, and maps small
 * integer codes to language codes. getStringByLocale and getStringToEnglish both get the app's
 * Resources through getApplicationResource. That method switches the configuration locale of that
 * Resources object through updateResource, and then resId is read from it. A missing package or a
 * failed lookup gives ERROR_LABEL rather than an exception.
 */
package com.zalraNia.xwild.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {
    public static final String TAG = "LanguageUtil";
    private static final String DEFAULT_LANGUAGE = "en";
    private static final String DEFAULT_COUNTRY = "US";

    public static final String ERROR_LABEL = "ERROR";

    /**
     * Maps 0 to "zh", 2 to "ru", 3 to "de" and 4 to "fr". The default label sits above case 1 with
     * no break, so 1 and every other value, such as -1 or 7, fall through to "en".
     */
    public static String getStrings(int type) {
        String lang;
        switch (type) {
            case 0:
                lang = "zh";
                break;//中文
            default:
            case 1:
                lang = "en";
                break;//英文
            case 2:
                lang = "ru";
                break;//俄文
            case 3:
                lang = "de";
                break;//德文
            case 4:
                lang = "fr";
                break;//法文
        }
        return lang;
    }

    /**
     * 获取指定Locale的字符串
     */
    public static String getStringByLocale(Context context, int resId, String language, String country) {
        String target;

        Resources resources = getApplicationResource(context.getApplicationContext()
                .getPackageManager(), context.getApplicationContext().getPackageName(), new Locale(language,
                country));
        // Null here means the package name was not found, because getApplicationResource swallows
        // that exception.
        if (resources == null) {
            return ERROR_LABEL;
        }

        try {
            target = resources.getString(resId);
        } catch (Exception e) {
            target = ERROR_LABEL;
        }

        return target;
    }

    /**
     * 改变languange之后还是为本地系统语言，不能满足app需要，
     *
     * 添加了此方法可以在后台静默获取到String
     * 默认设置为英文
     */
    public static String getStringToEnglish(Context context, int resId) {
        Resources resources;
        String target;

        // Same lookup as getStringByLocale, but fixed to the en_US locale.
        resources = getApplicationResource(context.getApplicationContext()
                .getPackageManager(), context.getApplicationContext().getPackageName(), new Locale
                (DEFAULT_LANGUAGE, DEFAULT_COUNTRY));

        if (resources == null) {
            return ERROR_LABEL;
        }

        try {
            target = resources.getString(resId);
        } catch (Exception e) {
            target = ERROR_LABEL;
        }

        return target;
    }

    /**
     * 获取包名对应的Resource对象，找不到时返回null
     */
    private static Resources getApplicationResource(PackageManager pm, String packageName, Locale locale) {
        Resources resources = null;

        try {
            // If NameNotFoundException is thrown, resources stays null and updateResource is
            // skipped, because it comes after this call in the try block.
            resources = pm.getResourcesForApplication(packageName);
            updateResource(resources, locale);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return resources;
    }

    /**
     * 修改Config
     */
    private static void updateResource(Resources resources, Locale locale) {
        Configuration cfg = resources.getConfiguration();
        // Changes the locale on this Resources object itself, so later lookups through the same
        // object also use it.
        cfg.locale = locale;
        resources.updateConfiguration(cfg, null);
    }
}
