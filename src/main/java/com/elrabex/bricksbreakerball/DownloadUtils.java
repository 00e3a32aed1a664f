/*
 * Fetches a file over HTTP on a new background thread into the activity's external files folder.
 * It then returns to the UI thread, either to start an ACTION_VIEW intent that hands the file to
 * the package installer or to show a failure toast. One shared instance holds the activity that
 * init copied from BricksBallActivity.mAct, and each downloadAPK call reuses it.
 */
package com.elrabex.bricksbreakerball;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update in the background into the app's external files folder and opens the
 * package installer on it. Call init after BricksBallActivity.mAct is set.
 */
public class DownloadUtils {
    private static final DownloadUtils sInstance = new DownloadUtils();
    private BricksBallActivity mAct;

    public static DownloadUtils getInstance() {
        return sInstance;
    }

    private DownloadUtils() {}

    public void init() {
        mAct = BricksBallActivity.mAct;
    }

    public void downloadAPK(final String url, final String fileName, final String failTip) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file is resolved before the try so the installer step below can still reach
                // it. FileOutputStream overwrites any earlier file of the same name.
                final File file = new File(mAct.getExternalFilesDir(null), fileName);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Both streams close before the finally disconnects. An error status such as
                    // 404 makes getInputStream throw, which lands in the catch below and shows
                    // failTip.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream;
                        // writing only n bytes keeps a short final read from copying stale bytes
                        // left in the buffer.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mAct.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mAct, failTip, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Returning here keeps the installer from opening on a missing or partial
                    // file.
                    return;
                }
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        mAct.startActivity(intent);
                    }
                });
            }
        }).start();
    }
}
