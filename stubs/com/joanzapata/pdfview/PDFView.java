/*
 * Replacement for the PDF view library's view (com.joanzapata.pdfview, not served): it reads the
 * document from the assets, counts its page objects and keeps the current page, which a swipe up or
 * down moves by one. Drawing the page's content is a renderer's work: each page shows as a plain
 * sheet.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    /** A page object; "/Type /Pages" marks a node of the page tree instead. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    private final Paint sheet = new Paint();
    private OnPageChangeListener onPageChangeListener;
    private int pageCount;
    private int currentPage;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheet.setColor(Color.WHITE);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // The library decodes the document to find its pages; this stub only counts "/Type
                // /Page" matches in the raw bytes. The bytes are read as ISO-8859-1, which maps
                // each byte to one char, so binary content cannot break the match.
                Matcher pages = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
                int count = 0;
                while (pages.find()) {
                    count++;
                }
                pageCount = count;
            } catch (IOException e) {
                throw new IllegalArgumentException("cannot read the asset " + assetName, e);
            }
            PDFView.this.onPageChangeListener = onPageChangeListener;
            showPage(defaultPage);
        }
    }

    private void showPage(int page) {
        currentPage = Math.max(1, Math.min(page, pageCount));
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = downY - event.getY();
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dy) > slop && pageCount > 0) {
                int page = currentPage + (dy > 0 ? 1 : -1);
                if (page >= 1 && page <= pageCount) {
                    showPage(page);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount > 0) {
            float margin = getWidth() / 20f;
            canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, sheet);
        }
    }
}
