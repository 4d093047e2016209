package at.fensadex.shaker.ocr;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.widget.Toast;

import at.fensadex.shaker.ui.activity.EurobonScanActivity;

import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Sets up the scanner's TessBaseAPI off the main thread, then lets the activity start the camera
 * (resumeOCR). The trained data is looked for in the app's files folder under tessdata/; an APK that
 * ships tessdata/eng.traineddata in its assets has it copied there first.
 */
public final class OcrInitAsyncTask extends AsyncTask<String, String, Boolean> {

    /** The digits of a Eurobon code need no more than the English data. */
    static final String LANGUAGE = "eng";
    private static final String TESSDATA = "tessdata";

    private final EurobonScanActivity activity;
    private final TessBaseAPI baseApi;
    private final ProgressDialog dialog;
    private final ProgressDialog indeterminateDialog;
    private final int ocrEngineMode;
    private final File dataDir;
    private final AssetManager assets;

    public OcrInitAsyncTask(EurobonScanActivity activity, TessBaseAPI baseApi, ProgressDialog dialog,
                            ProgressDialog indeterminateDialog, int ocrEngineMode) {
        this.activity = activity;
        this.baseApi = baseApi;
        this.dialog = dialog;
        this.indeterminateDialog = indeterminateDialog;
        this.ocrEngineMode = ocrEngineMode;
        this.dataDir = activity.getFilesDir();
        this.assets = activity.getAssets();
    }

    @Override
    protected void onPreExecute() {
        if (dialog != null) {
            dialog.setMessage("Texterkennung wird vorbereitet\u2026");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * @param params not used
     * @return whether the engine is ready
     */
    @Override
    protected Boolean doInBackground(String... params) {
        File tessdata = new File(dataDir, TESSDATA);
        String fileName = LANGUAGE + ".traineddata";
        File trainedData = new File(tessdata, fileName);
        if (!trainedData.isFile()) {
            copyFromAssets(TESSDATA + "/" + fileName, trainedData);
        }
        try {
            return baseApi.init(dataDir.getAbsolutePath() + File.separator, LANGUAGE, ocrEngineMode);
        } catch (RuntimeException e) {
            Timber.e(e, "OCR engine could not be initialised");
            return false;
        }
    }

    /** Copies an asset, if the APK has it; a missing asset is no error here. */
    private void copyFromAssets(String assetName, File target) {
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = assets.open(assetName)) {
            if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
                return;
            }
            try (OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(target)) {
                partial.delete();
            }
        } catch (IOException e) {
            Timber.d("No %s in the assets", assetName);
            partial.delete();
        }
    }

    @Override
    protected void onPostExecute(Boolean ready) {
        dismiss(dialog);
        dismiss(indeterminateDialog);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (Boolean.TRUE.equals(ready)) {
            activity.resumeOCR();
        } else {
            // The code can still be typed in by hand.
            Toast.makeText(activity, "Die Texterkennung konnte nicht gestartet werden. Bitte geben Sie den Code ein.",
                    Toast.LENGTH_LONG).show();
        }
    }

    private static void dismiss(ProgressDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // its window is already gone
        }
    }
}
