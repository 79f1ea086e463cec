/*
 * Provides one shared instance that holds an app context, a private preferences file, dialog text
 * gravities chosen from the device's writing direction, and a Volley request queue built on first
 * use. getInstance creates the instance on its first call and keeps only that call's context. The
 * constructor also sets default fonts and picks the gravities. addToRequestQueue tags each
 * request, sets its retry policy and hands it to the shared queue.
 */
package ir.bellezo.monajat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Locale;

import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;

public class AppController {
    public static final String TAG = AppController.class.getSimpleName();
    private static AppController instance;
    public com.afollestad.materialdialogs.GravityEnum titleGravity;
    public com.afollestad.materialdialogs.GravityEnum contentGravity;
    private RequestQueue requestQueue;
    private Context context;
    private SharedPreferences prefs;
    private static String CATEGORIES_KEY = "CATEGORIES";
    private static String PETS_KEY = "PETS";
    private static String CITIES_KEY = "CITIES";
    private static String USER_ID_KEY = "USER_ID";
    private static String USER_EMAIL_KEY = "USER_EMAIL";
    private static String USER_PASS_KEY = "USER_PASS";
    private static String APP_PREF_KEY = "APP_PREF";
    private static String INITIAL_INFO_KEY = "INITIAL_INFO";
    private static String FAVORITE_KEY = "FAVORITE";
    private static String DEVICE_TOKEN_KEY = "DEVICE_TOKEN";
    int requestTimeout = 15000 ;
    private boolean pending = false;
    public int requestCount = 0;


    public static synchronized AppController getInstance(Context context) {
        if (instance == null) {
            instance = new AppController(context);
        }
        return instance;
    }

    /**
     * Opens the APP_PREF preferences file in private mode, then passes each of the typeface names
     * SERIF, DEFAULT, SANS_SERIF and MONOSPACE, paired with IRANSans, to FontHelper.setDefaultFont
     * before the gravities are chosen.
     */
    private AppController(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        FontHelper.setDefaultFont(getContext(),"SERIF", FontName.IRANSans);
        FontHelper.setDefaultFont(getContext(),"DEFAULT", FontName.IRANSans);
        FontHelper.setDefaultFont(getContext(),"SANS_SERIF", FontName.IRANSans);
        FontHelper.setDefaultFont(getContext(),"MONOSPACE", FontName.IRANSans);


        // Titles use START in both branches; content uses START under a right-to-left default
        // locale and END otherwise.
        if(isDeviceRtl()){
            this.titleGravity = com.afollestad.materialdialogs.GravityEnum.START;
            this.contentGravity = com.afollestad.materialdialogs.GravityEnum.START;
        }else{
            this.titleGravity = com.afollestad.materialdialogs.GravityEnum.START;
            this.contentGravity = com.afollestad.materialdialogs.GravityEnum.END;
        }
    }





    public static boolean isRtlLocale(Locale locale) {
        // Only the first character of the locale's display name is examined: a name starting with
        // an Arabic-script letter gives DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC and returns true,
        // while one starting with a Latin letter returns false.
        final byte directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character
                .DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    public static boolean isDeviceRtl() {
        return isRtlLocale(Locale.getDefault());
    }

    public Context getContext() {
        return context;
    }

    public void addToRequestQueue(Request<?> request) {
        request.setTag(TAG);
        // With requestTimeout at 15000, each request gets a 15-second timeout, zero retries and a
        // backoff multiplier of 1.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(requestTimeout, 0, 1));
        getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue( context );
        }
        return requestQueue;
    }
}
