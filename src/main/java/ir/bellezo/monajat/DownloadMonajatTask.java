/*
 * Downloads the file at the URL passed to execute and saves it as an mp3 in the monajat folder on
 * external storage, for a ZiaratAshuraActivity. onPreExecute shows the activity's progressDialog.
 * downloadFile then streams the HTTP body to a file chosen by the activity's NAME extra and
 * publishes percent progress. showDownloadResult closes the dialog and reports the outcome. The
 * task shares state with the activity: it reads extras, progressDialog, fab and the file-name
 * fields, and it clears activity.downloadTask when the transfer ends. A null result means success.
 * Any other string describes an error and leads to deletion of the target file.
 */
package ir.bellezo.monajat;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Type arguments: String URL parameters, Integer percent progress, and a String result where null
 * means success.
 */
class DownloadMonajatTask extends AsyncTask<String, Integer, String> {
    final ZiaratAshuraActivity activity;
    /**
     * Used both to get the power service for the wake lock and to show toasts.
     */
    private Context context;

    public DownloadMonajatTask(ZiaratAshuraActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected String doInBackground(String[] params) {
        return downloadFile(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showDownloadResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Runs on the UI thread before the background work starts, so the dialog is visible for
        // the whole transfer.
        activity.progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
        // Runs on the UI thread once for each publishProgress call made in downloadFile.
        updateProgress(values);
    }

    /**
     * Returns null when the copy completes or is cancelled. Returns an error string when the
     * server replies with anything other than 200 or when any exception is thrown. Every exit path
     * passes through the finally block.
     */
    protected String downloadFile(String[] params) {
        String result = null;

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off, so the transfer is
        // not suspended. The class name serves as the lock's tag.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        // Acquired before the try so that the finally block can always release it, including on
        // the early return below.
        wakeLock.acquire();

        OutputStream output = null;
        InputStream input = null;

        HttpURLConnection connection = null;

        try {
            URL url = new URL(params[0]);
            connection = (HttpURLConnection)url.openConnection();
            connection.connect();

            // A non-200 reply stops the task before any file is opened. The finally block still
            // disconnects and releases the lock, and the returned text marks the download as
            // failed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                result = "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();

                return result;
            }

            // getContentLength returns -1 when the server sends no length. In that case no
            // progress is published and the dialog keeps its initial state.
            int length = connection.getContentLength();
            input = connection.getInputStream();

            // The folder is created before the output stream is opened, because FileOutputStream
            // fails if the parent directory is missing.
            ZiaratAshuraActivity.createExternalFolder("/monajat");

            // Picks the target file from the NAME extra. A null extra makes the String switch
            // throw NullPointerException. A name not listed here leaves output null, so the first
            // write throws. In both cases the exception text becomes the result. Keep these names
            // in step with showDownloadResult, which deletes the same file when the download
            // fails.
            switch(activity.extras.getString("NAME")) {
                case "ZIARATASHURA":
                    output = new FileOutputStream("/sdcard/monajat/ziarat-ashura.mp3");
                    break;
                case "MAM":
                    output = new FileOutputStream("/sdcard/monajat/monajat-amir-almomenin.mp3");
                    break;
                case "ALYASIN":
                    output = new FileOutputStream("/sdcard/monajat/al-yasin.mp3");
                    break;
                case "AYATALKORSI":
                    output = new FileOutputStream("/sdcard/monajat/ayat-alkorsi.mp3");
                    break;
                case "DOAYFARAJ":
                    output = new FileOutputStream("/sdcard/monajat/doay-faraj.mp3");
                    break;
                case "SALAMATIEMAMZAMAN":
                    output = new FileOutputStream("/sdcard/monajat/salamati-emam-zaman.mp3");
                    break;
                case "DOAYAHD":
                    output = new FileOutputStream("/sdcard/monajat/doay-ahd.mp3");
                    break;
                case "DOAYTAVASSOL":
                    output = new FileOutputStream("/sdcard/monajat/doay-tavassol.mp3");
                    break;
                case "DOAYMERAJ":
                    output = new FileOutputStream("/sdcard/monajat/doay-meraj.mp3");
                    break;
                case "DOAYKOMEIL":
                    output = new FileOutputStream("/sdcard/monajat/doay-komeil.mp3");
                    break;
                case "NODBE":
                    output = new FileOutputStream("/sdcard/monajat/doay-nodbe.mp3");
                    break;
                case "NOOR":
                    output = new FileOutputStream("/sdcard/monajat/doay-noor.mp3");
                    break;
                case "NADALI":
                    output = new FileOutputStream("/sdcard/monajat/doay-nadali.mp3");
                    break;
                case "AMINALLAH":
                    output = new FileOutputStream("/sdcard/monajat/ziarat-dovom-aminallah.mp3");
                    break;
                case "SAMAT":
                    output = new FileOutputStream("/sdcard/monajat/doay-samat.mp3");
                    break;
                case "KASA":
                    output = new FileOutputStream("/sdcard/monajat/hadis-kasa.mp3");
                    break;
                case "MONAJATSHABANIE":
                    output = new FileOutputStream("/sdcard/monajat/monajat-shabanie.mp3");
                    break;
                case "DOAYSAHAR":
                    output = new FileOutputStream("/sdcard/monajat/doay-sahar.mp3");
                    break;
                case "DOAYJOSHANKABIR":
                    output = new FileOutputStream("/sdcard/monajat/doay-joshan-kabir.mp3");
                    break;
                case "DOAYJOSHANSAGHIR":
                    output = new FileOutputStream("/sdcard/monajat/doay-joshan-saghir.mp3");
                    break;
                case "SOREGHADR":
                    output = new FileOutputStream("/sdcard/monajat/sore-ghadr.mp3");
                    break;
                case "DOAYEFTETEAH":
                    output = new FileOutputStream("/sdcard/monajat/doay-eftetah.mp3");
                    break;
                case "AHLGHOBUR":
                    output = new FileOutputStream("/sdcard/monajat/doay-ahl-ghobur.mp3");
                    break;
                case "YAALIYAAZIM":
                    output = new FileOutputStream("/sdcard/monajat/doay-yaazim.mp3");
                    break;
                case "SHAHRRAMEZAN":
                    output = new FileOutputStream("/sdcard/monajat/doay-shahr-ramezan.mp3");
                    break;
                case "ABUHAMZE":
                    output = new FileOutputStream("/sdcard/monajat/doay-abuhamze.mp3");
                    break;
                case "HAJRAMEZAN":
                    output = new FileOutputStream("/sdcard/monajat/doay-haj.mp3");
                    break;
                case "VEDARAMEZAN":
                    output = new FileOutputStream("/sdcard/monajat/doay-veda-ramezan.mp3");
                    break;
            }

            // The file is copied in 4096-byte chunks. total counts every byte read so far.
            byte[] data = new byte[4096];
            // total is a long so that total * 100 cannot overflow. For example, 30,000,000 bytes *
            // 100 is 3,000,000,000, which is above the int maximum.
            long total = 0;
            int count;

            while ((count = input.read(data)) != -1) {
                // Cancellation is checked once per chunk. Returning null still runs the finally
                // cleanup, and the bytes already written stay in the file.
                if (isCancelled()) {
                    return null;
                }

                total += count;

                // publishing the progress....
                if (length > 0) {
                    // Integer percentage from 0 to 100. For example, 1,048,576 of 4,194,304 bytes
                    // gives 104,857,600 / 4,194,304 = 25.
                    publishProgress((int) (total * 100 / length));
                }

                // Only count bytes are written, because the last read can fill the buffer only
                // partly.
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL, a network error or a file error, becomes the
            // non-null result that showDownloadResult treats as failure.
            result = e.toString();
        } finally {
            // Close errors are swallowed so that the disconnect, the reference clearing and the
            // lock release below always run.
            try {
                if (output != null) {
                    output.close();
                }

                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }

            if (connection != null) {
                connection.disconnect();
            }

            // Clears the activity's reference from the worker thread before onPostExecute runs, on
            // success, failure and cancel alike.
            if (activity.downloadTask != null) {
                activity.downloadTask = null;
            }

            // Released last, so the CPU stays awake through all the cleanup.
            wakeLock.release();
        }

        return result;
    }

    protected void updateProgress(Integer[] value) {
        // The first update switches the dialog from indeterminate mode to a 0–100 bar. value[0] is
        // the percentage computed in downloadFile.
        super.onProgressUpdate(value);

        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setMax(100);
        activity.progressDialog.setProgress(value[0]);
    }

    protected void showDownloadResult(String result) {
        // The dialog is dismissed whether the download succeeded or failed.
        activity.progressDialog.dismiss();

        if (result != null) {
            Toast.makeText(context,"دریافت فایل با مشکل مواجه شده است، مدتی بعد دوباره تلاش کنید", Toast.LENGTH_LONG).show();

            File file = null;

            // Resolves the same NAME to the file to delete. The first sixteen cases use the same
            // literal names as downloadFile. The rest take their paths from fields on the
            // activity, so those fields must name the same files that downloadFile writes.
            switch(activity.extras.getString("NAME")) {
                case "ZIARATASHURA":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/ziarat-ashura.mp3");
                    break;
                case "MAM":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/monajat-amir-almomenin.mp3");
                    break;
                case "ALYASIN":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/al-yasin.mp3");
                    break;
                case "AYATALKORSI":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/ayat-alkorsi.mp3");
                    break;
                case "DOAYFARAJ":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-faraj.mp3");
                    break;
                case "SALAMATIEMAMZAMAN":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/salamati-emam-zaman.mp3");
                    break;
                case "DOAYAHD":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-ahd.mp3");
                    break;
                case "DOAYTAVASSOL":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-tavassol.mp3");
                    break;
                case "DOAYMERAJ":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-meraj.mp3");
                    break;
                case "DOAYKOMEIL":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-komeil.mp3");
                    break;
                case "NODBE":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-nodbe.mp3");
                    break;
                case "NOOR":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-noor.mp3");
                    break;
                case "NADALI":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-nadali.mp3");
                    break;
                case "AMINALLAH":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/ziarat-dovom-aminallah.mp3");
                    break;
                case "SAMAT":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-samat.mp3");
                    break;
                case "KASA":
                    file = new File(Environment.getExternalStorageDirectory(), "/monajat/hadis-kasa.mp3");
                    break;
                case "MONAJATSHABANIE":
                    file = new File(Environment.getExternalStorageDirectory(), activity.monajatShabanieFile);
                    break;
                case "DOAYSAHAR":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doaySaharFile);
                    break;
                case "DOAYJOSHANKABIR":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayJoshanKabirFile);
                    break;
                case "DOAYJOSHANSAGHIR":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayJoshanSaghirFile);
                    break;
                case "SOREGHADR":
                    file = new File(Environment.getExternalStorageDirectory(), activity.soreGhadrFile);
                    break;
                case "DOAYEFTETEAH":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayEftetahFile);
                    break;
                case "AHLGHOBUR":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayAhlGhoburFile);
                    break;
                case "YAALIYAAZIM":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayYaazimFile);
                    break;
                case "SHAHRRAMEZAN":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayShahrRamezanFile);
                    break;
                case "ABUHAMZE":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayAbuHamzeFile);
                    break;
                case "HAJRAMEZAN":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayHajFile);
                    break;
                case "VEDARAMEZAN":
                    file = new File(Environment.getExternalStorageDirectory(), activity.doayVedaRamezanFile);
                    break;
            }

            file.delete();
        } else {
            // On success only, the activity's fab shows the play icon and a confirmation toast
            // appears.
            activity.fab.setImageResource(R.drawable.ic_play_arrow_white_24dp);

            Toast.makeText(context,"فایل دریافت شد.", Toast.LENGTH_LONG).show();
        }
    }
}
