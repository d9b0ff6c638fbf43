/*
 * Holds one language option for a settings list: a display name, a tab string, an int image value
 * and a selected flag, each read and written through plain getters and setters.
 */
package com.zalraNia.xwild.bean;

public class LanguageSetBean {

    private String langName;
    private String langTab;
    private int imageTab;
    /**
     * New beans start unselected; because the type is Boolean, setCheck(null) stores null and
     * getCheck returns it.
     */
    private Boolean isCheck = false;

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public String getLangTab() {
        return langTab;
    }

    public void setLangTab(String langTab) {
        this.langTab = langTab;
    }

    public int getImageTab() {
        return imageTab;
    }

    public void setImageTab(int imageTab) {
        this.imageTab = imageTab;
    }
}
