/*
 * Screen that renders the bundled PDF asset in a PDFView and keeps a page counter text in step
 * with the page shown. A button closes the activity. Splash_Activity's privacy dialog starts this
 * screen.
 */
package com.zalraNia.xwild.scratchFiles;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.integrationproject.R;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

public class Protocol_Activity extends Activity {
    TextView TvpageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.java_protocol);
        Button btCancel = findViewById(R.id.bt_protocol);
        TvpageNum = findViewById(R.id.pt_pagenum);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whatever started this screen, such as the splash privacy
                // dialog.
                Protocol_Activity.this.finish();
            }
        });

        final PDFView pdfView = findViewById(R.id.pt_pdfview);
        // The chained options take effect only through the final load() call, which must stay last
        // in the chain.
        pdfView.fromAsset("xieyi.pdf")
                .defaultPage(1)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Shows the page and count exactly as the library reports them, for
                        // example "1 / 12".
                        TvpageNum.setText(page + " / " + pageCount);
                    }
                }).load();
    }
}
