/*
 * Replacement for the PDF view library's page listener (com.joanzapata.pdfview, not served).
 */
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    /**
     * page counts from 1.
     */
    void onPageChanged(int page, int pageCount);
}
