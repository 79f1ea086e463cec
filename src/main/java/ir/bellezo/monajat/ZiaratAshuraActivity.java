/*
 * Shows one prayer text, chosen by the "NAME" string in the intent extras, as rows from
 * PrayerDatabase, and plays its recording from external storage, offering a download when the file
 * is absent. The NAME key is switched on separately for the toolbar title, the rows, the download
 * URL and the local path, so a new key belongs in every such switch. onCreate builds the list and
 * fab before applyNightMode recolours them. The fab drives playback through onClick, one lazily
 * created MediaPlayer and isPlaying, and onCompletion and onResume keep the icon in step with
 * them. The light or dark choice lives in shared preferences.
 */
package ir.bellezo.monajat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.adapter.ZekrTextAdapter;
import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.utils.AppConfig;
import ir.bellezo.monajat.utils.AppController;
import ir.bellezo.monajat.utils.CustomRecyclerView;
import ir.bellezo.monajat.utils.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Registers itself as the player's completion listener and as the click listener of both the fab
 * and the recycler view, so onCompletion and onClick are the entry points for playback events.
 */
public class ZiaratAshuraActivity extends android.support.v7.app.AppCompatActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {


    /**
     * Requested together under request code 112, which onRequestPermissionsResult matches. The
     * array order puts READ_EXTERNAL_STORAGE first, and that first grant result is the only one
     * looked at there.
     */
    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Set up in setupRecycler and also given this activity as its click listener, though onClick
     * acts only on the fab.
     */
    private CustomRecyclerView recyclerView;
    /**
     * The single audio control: its icon shows download when the file is missing, play when paused
     * or stopped, and pause while playing.
     */
    FloatingActionButton fab;
    /**
     * Built by loadAdapter; applyNightMode calls notifyDataSetChanged on it, so it has to be set
     * before that method runs.
     */
    ZekrTextAdapter adapter;
    /**
     * Opened in onCreate on the application context; loadAdapter calls one getter on it per NAME
     * key.
     */
    PrayerDatabase repository;
    /**
     * Supplies only the content gravity of the download dialog.
     */
    AppController appHelper;
    /**
     * The launching intent's extras; every switch in the class reads "NAME" from here. A null NAME
     * makes a String switch throw NullPointerException.
     */
    Bundle extras;
    /**
     * Assigned in setupToolbar and recoloured by applyNightMode, which onCreate calls after
     * setupToolbar so the field is set by then.
     */
    Toolbar toolbar;
    /**
     * Null until the first fab tap that finds the file; then kept for the life of the activity, so
     * later taps only pause or resume it. Stopped on back or home and released in onDestroy.
     */
    MediaPlayer player;
    /**
     * Set by startDownload and never set back to null in this class, so onPause treats any
     * non-null value as a download that was started.
     */
    DownloadMonajatTask downloadTask;
    LinearLayoutManager layoutManager;
    /**
     * Loaded from assets in onCreate before setupToolbar applies it to the title.
     */
    Typeface typeface;
    /**
     * Filled in by onCreateOptionsMenu, which can come after onCreate's call to applyNightMode;
     * hence the null checks before item 0's icon is changed.
     */
    Menu optionsMenu;
    int index = 0;
    /**
     * Created in startDownload right after downloadTask, so it is non-null whenever downloadTask
     * is; onPause relies on this when it dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * True between a fab tap that starts the player and the next tap or the track's end; onResume
     * chooses the play or pause icon from it.
     */
    boolean isPlaying = false;
    /**
     * Set true by checkStoragePermission when both permissions are granted or by a granted result
     * for request 112; only a refused result sets it back to false. onClick does nothing further
     * while it is false.
     */
    boolean hasPermission = false;
    /**
     * This key's recording as resolved by the latest onResume; only onResume reads it.
     */
    File currentFile = null;

    /**
     * Paths relative to the external storage root. Each is used as the child of a File in
     * cancelDownload, onClick and onResume, and is appended to the root's string form to build the
     * Uri in onClick, so both forms name the same location. The other keys spell the same kind of
     * path inline.
     */
    String monajatShabanieFile = "/monajat/monajat-shabanie.mp3";
    String doaySaharFile = "/monajat/doay-sahar.mp3";
    String doayJoshanKabirFile = "/monajat/doay-joshan-kabir.mp3";
    String doayJoshanSaghirFile = "/monajat/doay-joshan-saghir.mp3";
    String soreGhadrFile = "/monajat/sore-ghadr.mp3";
    String doayShahrRamezanFile = "/monajat/doay-shahr-ramezan.mp3";
    String doayYaazimFile = "/monajat/doay-yaazim.mp3";
    String doayAhlGhoburFile = "/monajat/doay-ahl-ghobur.mp3";
    String doayEftetahFile = "/monajat/doay-eftetah.mp3";
    String doayHajFile = "/monajat/doay-haj.mp3";
    String doayAbuHamzeFile = "/monajat/doay-abuhamze.mp3";
    String doayVedaRamezanFile = "/monajat/doay-veda-ramezan.mp3";

    /**
     * Read only by the scroll listener; nothing in this class changes it from true.
     */
    boolean isEnabled = true;

    /**
     * Returns true when the folder under the external storage root already exists or mkdirs
     * creates it, and false after logging when creation fails. exists is also true for a plain
     * file of that name, so that case returns true as well. For folder "monajat" the checked path
     * is the root followed by /monajat.
     */
    public static boolean createExternalFolder(String folder) {
        File folderName = new File(Environment.getExternalStorageDirectory(), folder);
        if (!folderName.exists()) {
            if (!folderName.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder");
                return false;
            }
        }
        return true;
    }

    /**
     * Puts the title for the NAME key into the toolbar's own TextView, drawn in the typeface
     * loaded in onCreate, so typeface has to be set first. A key with no case leaves whatever text
     * the layout gives that view.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        // Turns off the action bar's built-in title so only the custom TextView shows one.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = toolbar.findViewById(R.id.textview_title_activity);
        mTitle.setTypeface(typeface);
        // The up arrow; its press reaches onOptionsItemSelected as android.R.id.home, which stops
        // playback and finishes.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        String name = extras.getString("NAME");
        switch (name) {
            case "ZIARATASHURA":
                mTitle.setText("زیارت عاشورا");
                break;
            case "MAM":
                mTitle.setText("مناجات امیر المومنین (ع)");
                break;
            case "ALYASIN":
                mTitle.setText("زیارت آل یاسین");
                break;
            case "AYATALKORSI":
                mTitle.setText("آیت الکرسی");
                break;
            case "DOAYFARAJ":
                mTitle.setText("دعای فرج");
                break;
            case "SALAMATIEMAMZAMAN":
                mTitle.setText("سلامتی امام زمان");
                break;
            case "DOAYAHD":
                mTitle.setText("دعای عهد");
                break;
            case "DOAYTAVASSOL":
                mTitle.setText("دعای توسل");
                break;
            case "DOAYMERAJ":
                mTitle.setText("دعای معراج");
                break;
            case "DOAYKOMEIL":
                mTitle.setText("دعای کمیل");
                break;
            case "NODBE":
                mTitle.setText("دعای ندبه");
                break;
            case "NOOR":
                mTitle.setText("دعای نور");
                break;
            case "NADALI":
                mTitle.setText("دعای ناد علی");
                break;
            case "AMINALLAH":
                mTitle.setText("زیارت دوم امین الله");
                break;
            case "SAMAT":
                mTitle.setText("دعای سمات");
                break;
            case "KASA":
                mTitle.setText("حدیث کساء");
                break;
            case "MONAJATSHABANIE":
                mTitle.setText("مناجات شعبانیه");
                break;
            case "DOAYSAHAR":
                mTitle.setText("دعای سحر");
                break;
            case "DOAYJOSHANKABIR":
                mTitle.setText("دعای جوشن کبیر");
                break;
            case "DOAYJOSHANSAGHIR":
                mTitle.setText("دعای جوشن صغیر");
                break;
            case "SOREGHADR":
                mTitle.setText("سوره قدر");
                break;
            case "DOAYEFTETEAH":
                mTitle.setText("دعای افتتاح");
                break;
            case "AHLGHOBUR":
                mTitle.setText("دعای اهل قبور");
                break;
            case "YAALIYAAZIM":
                mTitle.setText("یا علی و یا عظیم");
                break;
            case "SHAHRRAMEZAN":
                mTitle.setText("شهر رمضان");
                break;
            case "ABUHAMZE":
                mTitle.setText("دعای ابوحمزه ثمالی");
                break;
            case "HAJRAMEZAN":
                mTitle.setText("دعای حج");
                break;
            case "VEDARAMEZAN":
                mTitle.setText("دعای وداع ماه رمضان");
                break;

        }
    }

    /**
     * Finds the recycler and fab, gives the list a vertical LinearLayoutManager, loads the adapter
     * and wires this activity as click listener of both views. It has to run before applyNightMode
     * and onResume, which both use fab.
     */
    private void setupRecycler() {
        recyclerView = findViewById(R.id.recycler);
        fab = findViewById(R.id.fab);
        // Tells the RecyclerView that adapter content changes don't alter its own size, so it need
        // not re-measure itself on them.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Runs after the layout manager is set, since loadAdapter attaches the adapter at once.
        loadAdapter();
        fab.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With isEnabled false, only the idle event is skipped;
                // every branch below makes the same two calls.
                if (isEnabled || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            fab.hide();
                            fab.show();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            fab.hide();
                            fab.show();
                            break;
                        default:
                            fab.hide();
                            fab.show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Fetches the rows for the NAME key from one PrayerDatabase getter, casts them to a raw
     * ArrayList and hands them, with this activity and the key, to a new ZekrTextAdapter attached
     * to the list. The cast throws ClassCastException if a getter returns another List type. A key
     * with no case leaves adapter null and the list without an adapter, and applyNightMode's
     * notifyDataSetChanged then throws.
     */
    private void loadAdapter() {
        String name = extras.getString("NAME");
        switch (name) {
            case "ZIARATASHURA":
                ArrayList ziaratAshuraEntities = (ArrayList) repository.getAshuraZiarat();
                adapter = new ZekrTextAdapter(ziaratAshuraEntities, this, "ZIARATASHURA");
                recyclerView.setAdapter(adapter);
                break;
            case "MAM":
                ArrayList amirMonajatEntities = (ArrayList) repository.getAmirMonajat();
                adapter = new ZekrTextAdapter(amirMonajatEntities, this, "MAM");
                recyclerView.setAdapter(adapter);
                break;
            case "ALYASIN":
                ArrayList alYasinEntities = (ArrayList) repository.getYasinZiarat();
                adapter = new ZekrTextAdapter(alYasinEntities, this, "ALYASIN");
                recyclerView.setAdapter(adapter);
                break;
            case "AYATALKORSI":
                ArrayList ayatAlKorsiEntities = (ArrayList) repository.getKorsi();
                adapter = new ZekrTextAdapter(ayatAlKorsiEntities, this, "AYATALKORSI");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYFARAJ":
                ArrayList doayFarajEntities = (ArrayList) repository.getFaraj();
                adapter = new ZekrTextAdapter(doayFarajEntities, this, "DOAYFARAJ");
                recyclerView.setAdapter(adapter);
                break;
            case "SALAMATIEMAMZAMAN":
                ArrayList salamatiAZEntities = (ArrayList) repository.getSalamatiEmam();
                adapter = new ZekrTextAdapter(salamatiAZEntities, this, "SALAMATIEMAMZAMAN");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYAHD":
                ArrayList doayAhdEntities = (ArrayList) repository.getAhd();
                adapter = new ZekrTextAdapter(doayAhdEntities, this, "DOAYAHD");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYTAVASSOL":
                ArrayList doayTavassolEntities = (ArrayList) repository.getTavassol();
                adapter = new ZekrTextAdapter(doayTavassolEntities, this, "DOAYTAVASSOL");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYMERAJ":
                ArrayList doayMerajEntities = (ArrayList) repository.getMeraj();
                adapter = new ZekrTextAdapter(doayMerajEntities, this, "DOAYMERAJ");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYKOMEIL":
                ArrayList doayKomeilEntities = (ArrayList) repository.getKomeil();
                adapter = new ZekrTextAdapter(doayKomeilEntities, this, "DOAYKOMEIL");
                recyclerView.setAdapter(adapter);
                break;
            case "NODBE":
                ArrayList doayNodbeEntities = (ArrayList) repository.getNodbe();
                adapter = new ZekrTextAdapter(doayNodbeEntities, this, "NODBE");
                recyclerView.setAdapter(adapter);
                break;
            case "NOOR":
                ArrayList doayNoorEntities = (ArrayList) repository.getNoor();
                adapter = new ZekrTextAdapter(doayNoorEntities, this, "NOOR");
                recyclerView.setAdapter(adapter);
                break;
            case "NADALI":
                ArrayList nadAliEntities = (ArrayList) repository.getNadAli();
                adapter = new ZekrTextAdapter(nadAliEntities, this, "NADALI");
                recyclerView.setAdapter(adapter);
                break;
            case "AMINALLAH":
                ArrayList aminallahEntities = (ArrayList) repository.getZiaratDovom();
                adapter = new ZekrTextAdapter(aminallahEntities, this, "AMINALLAH");
                recyclerView.setAdapter(adapter);
                break;
            case "SAMAT":
                ArrayList doaySamatEntities = (ArrayList) repository.getSamat();
                adapter = new ZekrTextAdapter(doaySamatEntities, this, "SAMAT");
                recyclerView.setAdapter(adapter);
                break;
            case "KASA":
                ArrayList hadisKasaEntities = (ArrayList) repository.getHadisKasa();
                adapter = new ZekrTextAdapter(hadisKasaEntities, this, "KASA");
                recyclerView.setAdapter(adapter);
                break;
            case "MONAJATSHABANIE":
                ArrayList monajatShabanieEntities = (ArrayList) repository.getShabanie();
                adapter = new ZekrTextAdapter(monajatShabanieEntities, this, "MONAJATSHABANIE");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYSAHAR":
                ArrayList doaySaharEntities = (ArrayList) repository.getSahar();
                adapter = new ZekrTextAdapter(doaySaharEntities, this, "DOAYSAHAR");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYJOSHANKABIR":
                ArrayList doayJoshanKabirEntities = (ArrayList) repository.getJoshanKabir();
                adapter = new ZekrTextAdapter(doayJoshanKabirEntities, this, "DOAYJOSHANKABIR");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYJOSHANSAGHIR":
                ArrayList doayJoshanSaghirEntities = (ArrayList) repository.getJoshanSaghir();
                adapter = new ZekrTextAdapter(doayJoshanSaghirEntities, this, "DOAYJOSHANSAGHIR");
                recyclerView.setAdapter(adapter);
                break;
            case "SOREGHADR":
                ArrayList soreGhadrEntities = (ArrayList) repository.getSoreGhadrPrayers();
                adapter = new ZekrTextAdapter(soreGhadrEntities, this, "SOREGHADR");
                recyclerView.setAdapter(adapter);
                break;
            case "DOAYEFTETEAH":
                ArrayList doayEftetahEntities = (ArrayList) repository.getEftetahPrayers();
                adapter = new ZekrTextAdapter(doayEftetahEntities, this, "DOAYEFTETEAH");
                recyclerView.setAdapter(adapter);
                break;
            case "AHLGHOBUR":
                ArrayList doayAhlGhoburEntities = (ArrayList) repository.getAhlGhoburPrayers();
                adapter = new ZekrTextAdapter(doayAhlGhoburEntities, this, "AHLGHOBUR");
                recyclerView.setAdapter(adapter);
                break;
            case "YAALIYAAZIM":
                ArrayList doayYaazimEntities = (ArrayList) repository.getYaAzimPrayers();
                adapter = new ZekrTextAdapter(doayYaazimEntities, this, "YAALIYAAZIM");
                recyclerView.setAdapter(adapter);
                break;
            case "SHAHRRAMEZAN":
                ArrayList doayShahrRamezanEntities = (ArrayList) repository.getShahrRamezanPrayers();
                adapter = new ZekrTextAdapter(doayShahrRamezanEntities, this, "SHAHRRAMEZAN");
                recyclerView.setAdapter(adapter);
                break;
            case "ABUHAMZE":
                ArrayList doayAbuHamzeEntities = (ArrayList) repository.getAbuHamzePrayers();
                adapter = new ZekrTextAdapter(doayAbuHamzeEntities, this, "ABUHAMZE");
                recyclerView.setAdapter(adapter);
                break;
            case "HAJRAMEZAN":
                ArrayList doayHajEntities = (ArrayList) repository.getHajRamezanPrayers();
                adapter = new ZekrTextAdapter(doayHajEntities, this, "HAJRAMEZAN");
                recyclerView.setAdapter(adapter);
                break;
            case "VEDARAMEZAN":
                ArrayList doayVedaRamezanEntities = (ArrayList) repository.getVedaMahRamezanPrayers();
                adapter = new ZekrTextAdapter(doayVedaRamezanEntities, this, "VEDARAMEZAN");
                recyclerView.setAdapter(adapter);
                break;

        }
    }

    /**
     * Builds the download task, passing this activity twice, and a progress dialog, then starts
     * the task with the URL that belongs to the NAME key. A key with no case leaves the task
     * created but not started. The dialog is configured here but show is not called on it in this
     * method.
     */
    final void startDownload() {
        downloadTask = new DownloadMonajatTask(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("لطفا تا پایان دریافت فایل در صفحه بمانید.");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With cancelling off, back and outside taps don't close the dialog, so the negative
        // button below is the way out offered here.
        progressDialog.setCancelable(false);

        // The cancel button dismisses the dialog first, then cancelDownload stops the task and
        // deletes the file at this key's local path.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "انصراف",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelDownload();
                    }
                });
        String name = extras.getString("NAME");
        switch (name) {
            case "ZIARATASHURA":
                downloadTask.execute("http://sound-host.example/monajat/sound/ziarat-ashura.mp3");
                break;
            case "MAM":
                downloadTask.execute("http://sound-host.example/monajat/sound/monajat-amam-ali.mp3");
                break;
            case "ALYASIN":
                downloadTask.execute("http://sound-host.example/monajat/sound/al-yasin.mp3");
                break;
            case "AYATALKORSI":
                downloadTask.execute("http://sound-host.example/monajat/sound/ayat-alkorsi.mp3");
                break;
            case "DOAYFARAJ":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-faraj.mp3");
                break;
            case "SALAMATIEMAMZAMAN":
                downloadTask.execute("http://sound-host.example/monajat/sound/salamati-emam-zaman.mp3");
                break;
            case "DOAYAHD":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-ahd.mp3");
                break;
            case "DOAYTAVASSOL":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-tavassol.mp3");
                break;
            case "DOAYMERAJ":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-meraj.mp3");
                break;
            case "DOAYKOMEIL":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-komeil.mp3");
                break;
            case "NODBE":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-nodbe.mp3");
                break;
            case "NOOR":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-noor.mp3");
                break;
            case "NADALI":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-nadali.mp3");
                break;
            case "AMINALLAH":
                downloadTask.execute("http://sound-host.example/monajat/sound/ziarat-dovom-aminallah.mp3");
                break;
            case "SAMAT":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-samat.mp3");
                break;
            case "KASA":
                downloadTask.execute("http://sound-host.example/monajat/sound/hadis-kasa.mp3");
                break;
            case "MONAJATSHABANIE":
                downloadTask.execute("http://sound-host.example/monajat/sound/monajat-shabanie.mp3");
                break;
            case "DOAYSAHAR":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-sahar.mp3");
                break;
            case "DOAYJOSHANKABIR":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-joshan-kabir.mp3");
                break;
            case "DOAYJOSHANSAGHIR":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-joshan-saghir.mp3");
                break;
            case "SOREGHADR":
                downloadTask.execute("http://sound-host.example/monajat/sound/sore-ghadr.mp3");
                break;
            case "DOAYEFTETEAH":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-eftetah.mp3");
                break;
            case "AHLGHOBUR":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-ahl-ghobur.mp3");
                break;
            case "YAALIYAAZIM":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-yaazim.mp3");
                break;
            case "SHAHRRAMEZAN":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-shahr-ramezan.mp3");
                break;
            case "ABUHAMZE":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-abuhamze.mp3");
                break;
            case "HAJRAMEZAN":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-haj.mp3");
                break;
            case "VEDARAMEZAN":
                downloadTask.execute("http://sound-host.example/monajat/sound/doay-veda-ramezan.mp3");
                break;

        }
    }

    /**
     * Does nothing until startDownload has run. Otherwise it asks the task to stop, allowing
     * interruption through the true argument, and deletes the file at this key's local path, the
     * same path onClick and onResume check. Called from the dialog's cancel button and from
     * onPause.
     */
    final void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true); //cancel the task
            File file = null;
            String name = extras.getString("NAME");
            switch (name) {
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
                    file = new File(Environment.getExternalStorageDirectory(), monajatShabanieFile);
                    break;
                case "DOAYSAHAR":
                    file = new File(Environment.getExternalStorageDirectory(), doaySaharFile);
                    break;
                case "DOAYJOSHANKABIR":
                    file = new File(Environment.getExternalStorageDirectory(), doayJoshanKabirFile);
                    break;
                case "DOAYJOSHANSAGHIR":
                    file = new File(Environment.getExternalStorageDirectory(), doayJoshanSaghirFile);
                    break;
                case "SOREGHADR":
                    file = new File(Environment.getExternalStorageDirectory(), soreGhadrFile);
                    break;
                case "DOAYEFTETEAH":
                    file = new File(Environment.getExternalStorageDirectory(), doayEftetahFile);
                    break;
                case "AHLGHOBUR":
                    file = new File(Environment.getExternalStorageDirectory(), doayAhlGhoburFile);
                    break;
                case "YAALIYAAZIM":
                    file = new File(Environment.getExternalStorageDirectory(), doayYaazimFile);
                    break;
                case "SHAHRRAMEZAN":
                    file = new File(Environment.getExternalStorageDirectory(), doayShahrRamezanFile);
                    break;
                case "ABUHAMZE":
                    file = new File(Environment.getExternalStorageDirectory(), doayAbuHamzeFile);
                    break;
                case "HAJRAMEZAN":
                    file = new File(Environment.getExternalStorageDirectory(), doayHajFile);
                    break;
                case "VEDARAMEZAN":
                    file = new File(Environment.getExternalStorageDirectory(), doayVedaRamezanFile);
                    break;

            }

            // delete's boolean result is not checked; a file that doesn't exist simply stays
            // absent.
            file.delete();
        }
    }

    /**
     * Asks the user whether to download, in a dialog built from download_sound_layout with
     * IRANSans for both title and content. The positive button runs checkStoragePermission and
     * then startDownload in that order; the negative one has a null callback, so the dialog only
     * closes.
     */
    private void showDownloadDialog() {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .customView(R.layout.download_sound_layout, true)
                .contentGravity(appHelper.contentGravity)
                .typeface(FontHelper.getTypeface(FontName.IRANSans, this), FontHelper.getTypeface(FontName.IRANSans, this))
                .positiveText("بلی")
                .negativeText("خیر")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        checkStoragePermission();
                        startDownload();
                    }
                })
                .onNegative(null)
                .show();
    }

    /**
     * Reads both storage permissions. Both granted sets hasPermission true; neither granted
     * launches the system request with code 112, answered later in onRequestPermissionsResult.
     * With exactly one granted neither branch runs, and this method never sets hasPermission
     * false.
     */
    private void checkStoragePermission() {
        int writePermission = ContextCompat.checkSelfPermission(ZiaratAshuraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(ZiaratAshuraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }

        if (writePermission != PackageManager.PERMISSION_GRANTED && readPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ZiaratAshuraActivity.this, storagePermissions, 112);
        }
    }

    /**
     * Colours the screen from the LIGHT_MODE_KEY preference, where a missing value counts as
     * light. Light gives the brightness icon, a white root, an accent fab and a primary toolbar
     * and status bar; dark gives the sunny icon, a black root, a primary-text fab and a black
     * toolbar and status bar. It needs adapter, fab and toolbar to exist, so onCreate calls it
     * last, and onOptionsItemSelected calls it after each toggle.
     */
    private void applyNightMode() {
        RelativeLayout layout = findViewById(R.id.layout_root);
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        sharedPreferences = getSharedPreferences(AppConfig.SETTING_KEY, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.recycler_item_arabic_persian, null);
        RelativeLayout recyclerParentLayout = view.findViewById(R.id.container);
        TextView arabicTextView = view.findViewById(R.id.tv_arabic_text);
        TextView tv = findViewById(R.id.tv_arabic_text);
        if (sharedPreferences.getBoolean(AppConfig.LIGHT_MODE_KEY, true)) {
            if (optionsMenu != null)
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(ZiaratAshuraActivity.this, R.drawable.ic_brightness_4_white_24dp));
            layout.setBackgroundColor(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorWhite));
            // Rebinds every row so the adapter draws them again after the mode change.
            adapter.notifyDataSetChanged();
            fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorAccent)));
            toolbar.setBackgroundColor(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorPrimary));
            // setStatusBarColor exists from API 21, and the window must draw system bar
            // backgrounds for the colour to appear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorPrimary));
            }
        } else {
            if (optionsMenu != null)
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(ZiaratAshuraActivity.this, R.drawable.ic_wb_sunny_white_24dp));
            layout.setBackgroundColor(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorBlack));
            adapter.notifyDataSetChanged();
            fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorPrimaryText)));
            toolbar.setBackgroundColor(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorBlack));
            // Same status bar steps as the light branch, with black instead of the primary colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(ZiaratAshuraActivity.this, R.color.colorBlack));
            }
        }
    }

    /**
     * Stops the player so audio doesn't go on after leaving the screen; releasing it is left to
     * onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (player != null)
            player.stop();
        finish();
    }

    /**
     * Only the fab does anything here; clicks on the recycler view also arrive and are ignored.
     * With permission, an existing file is played or paused, and a missing one leads to the
     * download offer. A file that cannot be played brings back the play icon with a message; any
     * other exception is caught and only logged, so a failed tap leaves the screen as it was.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            try {
                // Updates hasPermission only when both permissions are already granted. If
                // hasPermission is still false and the system prompt is launched instead, this tap
                // goes no further; a later tap after granting finds hasPermission set by
                // onRequestPermissionsResult.
                checkStoragePermission();
                if (hasPermission) {

                    // Local path for the NAME key; a key with no case leaves file null, and the
                    // null guard below then skips the rest of the tap.
                    File file = null;
                    String name = extras.getString("NAME");
                    switch (name) {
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
                            file = new File(Environment.getExternalStorageDirectory(), monajatShabanieFile);
                            break;
                        case "DOAYSAHAR":
                            file = new File(Environment.getExternalStorageDirectory(), doaySaharFile);
                            break;
                        case "DOAYJOSHANKABIR":
                            file = new File(Environment.getExternalStorageDirectory(), doayJoshanKabirFile);
                            break;
                        case "DOAYJOSHANSAGHIR":
                            file = new File(Environment.getExternalStorageDirectory(), doayJoshanSaghirFile);
                            break;
                        case "SOREGHADR":
                            file = new File(Environment.getExternalStorageDirectory(), soreGhadrFile);
                            break;
                        case "DOAYEFTETEAH":
                            file = new File(Environment.getExternalStorageDirectory(), doayEftetahFile);
                            break;
                        case "AHLGHOBUR":
                            file = new File(Environment.getExternalStorageDirectory(), doayAhlGhoburFile);
                            break;
                        case "YAALIYAAZIM":
                            file = new File(Environment.getExternalStorageDirectory(), doayYaazimFile);
                            break;
                        case "SHAHRRAMEZAN":
                            file = new File(Environment.getExternalStorageDirectory(), doayShahrRamezanFile);
                            break;
                        case "ABUHAMZE":
                            file = new File(Environment.getExternalStorageDirectory(), doayAbuHamzeFile);
                            break;
                        case "HAJRAMEZAN":
                            file = new File(Environment.getExternalStorageDirectory(), doayHajFile);
                            break;
                        case "VEDARAMEZAN":
                            file = new File(Environment.getExternalStorageDirectory(), doayVedaRamezanFile);
                            break;

                    }
                    if (file != null) {
                        // An existing file is played or paused; a missing one leads to the
                        // download offer below.
                        if (file.exists()) {
                            // Built from the root's string form plus the same relative path, so
                            // for a root R and the doay-sahar key the string is R followed by
                            // /monajat/doay-sahar.mp3, a plain path with no scheme.
                            Uri uri = null;
                            switch (name) {
                                case "ZIARATASHURA":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/ziarat-ashura.mp3");
                                    break;
                                case "MAM":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/monajat-amir-almomenin.mp3");
                                    break;
                                case "ALYASIN":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/al-yasin.mp3");
                                    break;
                                case "AYATALKORSI":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/ayat-alkorsi.mp3");
                                    break;
                                case "DOAYFARAJ":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-faraj.mp3");
                                    break;
                                case "SALAMATIEMAMZAMAN":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/salamati-emam-zaman.mp3");
                                    break;
                                case "DOAYAHD":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-ahd.mp3");
                                    break;
                                case "DOAYTAVASSOL":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-tavassol.mp3");
                                    break;
                                case "DOAYMERAJ":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-meraj.mp3");
                                    break;
                                case "DOAYKOMEIL":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-komeil.mp3");
                                    break;
                                case "NODBE":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-nodbe.mp3");
                                    break;
                                case "NOOR":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-noor.mp3");
                                    break;
                                case "NADALI":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-nadali.mp3");
                                    break;
                                case "AMINALLAH":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/ziarat-dovom-aminallah.mp3");
                                    break;
                                case "SAMAT":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/doay-samat.mp3");
                                    break;
                                case "KASA":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + "/monajat/hadis-kasa.mp3");
                                    break;
                                case "MONAJATSHABANIE":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + monajatShabanieFile);
                                    break;
                                case "DOAYSAHAR":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doaySaharFile);
                                    break;
                                case "DOAYJOSHANKABIR":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayJoshanKabirFile);
                                    break;
                                case "DOAYJOSHANSAGHIR":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayJoshanSaghirFile);
                                    break;
                                case "SOREGHADR":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + soreGhadrFile);
                                    break;
                                case "DOAYEFTETEAH":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayEftetahFile);
                                    break;
                                case "AHLGHOBUR":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayAhlGhoburFile);
                                    break;
                                case "YAALIYAAZIM":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayYaazimFile);
                                    break;
                                case "SHAHRRAMEZAN":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayShahrRamezanFile);
                                    break;
                                case "ABUHAMZE":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayAbuHamzeFile);
                                    break;
                                case "HAJRAMEZAN":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayHajFile);
                                    break;
                                case "VEDARAMEZAN":
                                    uri = Uri.parse(Environment.getExternalStorageDirectory() + doayVedaRamezanFile);
                                    break;

                            }
                            // Created only on the first tap that finds the file; later taps reuse
                            // it, so uri matters only then. MediaPlayer.create returns a prepared
                            // player or null when preparing fails, and the listener is attached
                            // only to a real player.
                            if (player == null) {
                                player = MediaPlayer.create(this, uri);
                                if (player != null)
                                    player.setOnCompletionListener(this);
                            }

                            // The pause icon is set before start, so when start throws, the catch
                            // below can put the play icon back. After a pause, start resumes from
                            // the same point; after the track has ended, start plays it again from
                            // the beginning.
                            if (!isPlaying) {
                                fab.setImageResource(R.drawable.ic_pause_white_24dp);
                                player.start();
                                isPlaying = true;
                            } else {
                                player.pause();
                                isPlaying = false;
                                fab.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                            }


                        } else {
                            // File absent: the fab turns into the download icon, and NetworkUtil
                            // decides between an offline Snackbar and the download dialog.
                            fab.setImageResource(R.drawable.ic_cloud_download_white_24dp);
                            if (!NetworkUtil.isNetworkAvailable(this)) {
                                Snackbar.make(fab, "ارتباط با اینترنت برقرار نیست، به اینترنت وصل شده و دوباره تلاش کنید.", Snackbar.LENGTH_LONG).show();
                            } else {
                                showDownloadDialog();
                            }
                        }
                    }


                }
            } catch (NullPointerException e) {
                // A file on disk that cannot be prepared leaves player null, so start throws here.
                e.printStackTrace();
                fab.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                Snackbar.make(fab, "فایل صوتی قابل پخش نیست.", Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the player at the end of the track. The icon and isPlaying go back to play; the
     * player itself is kept.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        fab.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        isPlaying = false;
    }

    /**
     * Keeps the screen on for as long as this window is visible. The order matters: extras and
     * typeface are read before setupRecycler and setupToolbar use them, and applyNightMode comes
     * last because it needs the adapter, fab and toolbar those create.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ziarat_ashura);
        appHelper = AppController.getInstance(this);
        repository = new PrayerDatabase(getApplicationContext());
        extras = getIntent().getExtras();
        // Starts without a player, so the first fab tap that finds the file creates one.
        player = null;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/irsans.ttf");
        setupRecycler();
        setupToolbar();
        applyNightMode();
    }

    /**
     * Keeps the menu for applyNightMode and sets item 0's icon from the same preference and
     * default, so the icon matches the mode when the menu first appears. Returning true lets the
     * menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        optionsMenu = menu;
        SharedPreferences sharedPreferences = getSharedPreferences(AppConfig.SETTING_KEY, Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean(AppConfig.LIGHT_MODE_KEY, true)) {
            if (optionsMenu != null)
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(ZiaratAshuraActivity.this, R.drawable.ic_brightness_4_white_24dp));
        } else {
            if (optionsMenu != null)
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(ZiaratAshuraActivity.this, R.drawable.ic_wb_sunny_white_24dp));
        }
        return true;
    }

    /**
     * Frees the player's native resources when the activity is torn down; nothing in this class
     * uses the player after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.release();
    }

    /**
     * The hardware menu key is consumed here and not passed to super; every other key takes the
     * default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_MENU)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Home stops the player and finishes, then still falls through to the switch and to super. The
     * night_mode item flips LIGHT_MODE_KEY and recolours: with true stored it writes false, and
     * applyNightMode then paints the dark colours.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (player != null)
                player.stop();
            finish();
        }
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        switch (item.getItemId()) {
            case R.id.night_mode:
                sharedPreferences = getSharedPreferences(AppConfig.SETTING_KEY, Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                if (sharedPreferences.getBoolean(AppConfig.LIGHT_MODE_KEY, true)) {
                    editor.putBoolean(AppConfig.LIGHT_MODE_KEY, false);
                    // apply writes to disk in the background but updates the in-memory value at
                    // once, so the read inside applyNightMode already sees the new value.
                    editor.apply();
                } else {
                    editor.putBoolean(AppConfig.LIGHT_MODE_KEY, true);
                    editor.apply();
                }
                applyNightMode();
                break;
            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * When startDownload has run, calls cancelDownload and dismisses the progress dialog that
     * startDownload created together with the task.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (downloadTask != null) {
            cancelDownload();
            progressDialog.dismiss();

        }
    }

    /**
     * Handles only request code 112 from checkStoragePermission; other codes pass through with no
     * effect. Only grantResults[0] is checked, which belongs to READ_EXTERNAL_STORAGE, the first
     * entry of storagePermissions. A refusal shows a long Toast and clears hasPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    Toast.makeText(ZiaratAshuraActivity.this, "برای ذخیره سازی سازی صوت بر روی دستگاه شما نیاز به مجوز از سمت شما است. لطفا مجوز دسترسی را به برنامه دهید", Toast.LENGTH_LONG).show();
                    hasPermission = false;
                }
                return;
            }
        }
    }

    /**
     * Recomputes this key's local file each time the activity comes to the front, such as after
     * the permission prompt, and sets the fab icon: an existing file gets play or pause according
     * to isPlaying, a missing one gets the download icon. Any exception, such as a null NAME in
     * the switch, is printed and the icon is left as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            String name = extras.getString("NAME");
            switch (name) {
                case "ZIARATASHURA":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/ziarat-ashura.mp3");
                    break;
                case "MAM":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/monajat-amir-almomenin.mp3");
                    break;
                case "ALYASIN":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/al-yasin.mp3");
                    break;
                case "AYATALKORSI":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/ayat-alkorsi.mp3");
                    break;
                case "DOAYFARAJ":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-faraj.mp3");
                    break;
                case "SALAMATIEMAMZAMAN":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/salamati-emam-zaman.mp3");
                    break;
                case "DOAYAHD":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-ahd.mp3");
                    break;
                case "DOAYTAVASSOL":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-tavassol.mp3");
                    break;
                case "DOAYMERAJ":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-meraj.mp3");
                    break;
                case "DOAYKOMEIL":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-komeil.mp3");
                    break;
                case "NODBE":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-nodbe.mp3");
                    break;
                case "NOOR":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-noor.mp3");
                    break;
                case "NADALI":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-nadali.mp3");
                    break;
                case "AMINALLAH":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/ziarat-dovom-aminallah.mp3");
                    break;
                case "SAMAT":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/doay-samat.mp3");
                    break;
                case "KASA":
                    currentFile = new File(Environment.getExternalStorageDirectory(), "/monajat/hadis-kasa.mp3");
                    break;
                case "MONAJATSHABANIE":
                    currentFile = new File(Environment.getExternalStorageDirectory(), monajatShabanieFile);
                    break;
                case "DOAYSAHAR":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doaySaharFile);
                    break;
                case "DOAYJOSHANKABIR":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayJoshanKabirFile);
                    break;
                case "DOAYJOSHANSAGHIR":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayJoshanSaghirFile);
                    break;
                case "SOREGHADR":
                    currentFile = new File(Environment.getExternalStorageDirectory(), soreGhadrFile);
                    break;
                case "DOAYEFTETEAH":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayEftetahFile);
                    break;
                case "AHLGHOBUR":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayAhlGhoburFile);
                    break;
                case "YAALIYAAZIM":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayYaazimFile);
                    break;
                case "SHAHRRAMEZAN":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayShahrRamezanFile);
                    break;
                case "ABUHAMZE":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayAbuHamzeFile);
                    break;
                case "HAJRAMEZAN":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayHajFile);
                    break;
                case "VEDARAMEZAN":
                    currentFile = new File(Environment.getExternalStorageDirectory(), doayVedaRamezanFile);
                    break;

            }

            // currentFile stays null only when no onResume so far has matched the key; then the
            // icon is not touched.
            if (currentFile != null) {
                // Existence is checked on every resume, so a file that appeared while the screen
                // was away turns the download icon into play.
                if (currentFile.exists()) {
                    if (!isPlaying)
                        fab.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    else
                        fab.setImageResource(R.drawable.ic_pause_white_24dp);
                } else {
                    fab.setImageResource(R.drawable.ic_cloud_download_white_24dp);

                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
