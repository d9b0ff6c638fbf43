/*
 * Opens the photo viewer on a 100-byte picture and drives its scan. The scan posts the picture and
 * a question over HTTP, shows the answer under the photo, and shows a toast on failure. The first
 * test runs ImgUploadServer, whose answer repeats the size, type and question, and stopServer
 * stops it after each test. waitFor idles the main looper while the upload's callback is pending.
 * The last test points the JVM's http proxy at a local server that answers with an error page.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.integrationproject.databinding.KtShowphotoBinding;
import com.sun.net.httpserver.HttpServer;
import com.zalraNia.xwild.bean.AlbumData;

import example.vendor.api.ImgUploadServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * ShowPhoto_KT started from the album's intent; its scan posts to api.vendor.example, which the
 * server's stand-in answers on this machine as the JVM's http proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPhotoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ImgUploadServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private KtShowphotoBinding start() throws IOException {
        // Writes 100 zero bytes under a .png name, which the answer reports as 100 bytes of
        // image/png.
        File picture = new File(context.getExternalFilesDir(null), "IMG_1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[100]);
        }
        AlbumData item = new AlbumData();
        item.setImgUrl(picture.getPath());
        return Robolectric.buildActivity(ShowPhoto_KT.class,
                new Intent(context, ShowPhoto_KT.class).putExtra("imageMsg", item)).setup().get().getDataBinding();
    }

    /** Lets the upload's callback reach the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds of 25 ms, ten seconds in all. Each round idles the main looper
        // so the callback posted from the network thread can run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scanShowsTheServersAnswerAndTheQuestionGoesWithThePicture() throws Exception {
        server = new ImgUploadServer();
        KtShowphotoBinding photo = start();
        assertEquals("Photo", photo.title.titleContent.getText().toString());
        photo.aiScan.performClick();
        // The AI scan button toggles the scan panel, and the second click at the end hides it.
        assertEquals(View.VISIBLE, photo.llAiscan.getVisibility());

        photo.scanView.performClick();
        // The scanning image shows while the request is out and is hidden once the answer arrives.
        assertEquals(View.VISIBLE, photo.ivScan.getVisibility());
        waitFor(() -> photo.textDesc.length() > 0);
        // With no question typed, the default Chinese question goes with the picture.
        assertEquals("Received a picture of 100 bytes (image/png). Question: 请描述这张图片", photo.textDesc.getText().toString());
        assertEquals(View.GONE, photo.ivScan.getVisibility());

        photo.scanQuestion.performClick();
        assertEquals(View.VISIBLE, photo.llEdit.getVisibility());
        photo.etContent.setText("Which animal is it?");
        photo.btnSend.performClick();
        // The first answer ends with the Chinese question rather than ?, so this waits for the
        // second answer.
        waitFor(() -> photo.textDesc.getText().toString().endsWith("?"));
        assertEquals("Received a picture of 100 bytes (image/png). Question: Which animal is it?",
                photo.textDesc.getText().toString());

        photo.scanQuestion.performClick();
        assertEquals(View.GONE, photo.llEdit.getVisibility());
        photo.aiScan.performClick();
        assertEquals(View.GONE, photo.llAiscan.getVisibility());
    }

    @Test
    public void aScanThatReachesNoServerShowsTheFailureToast() throws Exception {
        KtShowphotoBinding photo = start();
        photo.scanView.performClick();
        // No server is started in this test, so the request fails and the failure toast appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, photo.ivScan.getVisibility());
        assertEquals("", photo.textDesc.getText().toString());
    }

    @Test
    public void aScanAnsweredWithAnErrorPageShowsTheFailureToast() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // 502 with length 0, which for this server means a chunked body of unknown length,
            // followed by an HTML page.
            exchange.sendResponseHeaders(502, 0);
            exchange.getResponseBody().write("<html>Bad Gateway</html>".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        failing.start();
        // The JVM's default proxy selection reads http.proxyHost and http.proxyPort, so plain http
        // requests go to this server.
        System.setProperty("http.proxyHost", failing.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            KtShowphotoBinding photo = start();
            photo.scanView.performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, photo.ivScan.getVisibility());
        } finally {
            // Clears the properties and stops the server at once even if an assert fails, so no
            // later test is routed here.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            failing.stop(0);
        }
    }
}
