/*
 * Derives one device UUID per process, saves it in a private preferences file, and reports it with
 * build details as a comma-separated string. The constructor fills the shared static UUID on first
 * use, so getDeviceInfo creates an instance before reading the value, and later instances reuse
 * it. getVersionCode supplies the package version code, or 0 when it cannot be read.
 */
package ir.bellezo.monajat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {

    /**
     * Every instance shares this value; because it is volatile and the constructor checks it again
     * under the class lock, only the first thread to take the lock computes it.
     */
    protected static volatile UUID deviceUuid;

    public DeviceInfo( Context context) {
        if (deviceUuid == null) {
            synchronized (DeviceInfo.class) {
                if (deviceUuid == null) {
                    // Do this once for the lifetime of an application
                    final SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);

                    // A stored id takes priority over every other source, so once written the UUID
                    // stays the same across restarts.
                    final String id = prefs.getString("device_id", null);

                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        deviceUuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        try {
                            // A missing ANDROID_ID and one specific value are never used; the
                            // telephony id or a random UUID replaces them.
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes gives a name-based UUID, so the same
                                // ANDROID_ID always maps to the same UUID.
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                deviceUuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // The checked encoding exception must be handled even for UTF-8, so it
                            // is rethrown unchecked.
                            throw new RuntimeException(e);
                        }

                        // Write the value out to the prefs file
                        prefs.edit()
                                .putString("device_id", deviceUuid.toString())
                                .commit();
                    }
                }
            }
        }
    }

    public static String getDeviceInfo( Context context ) {
        DeviceInfo deviceInfo = new DeviceInfo(context);

        String aparat_device_info = "";
        try {
            // Produces uuid,1,SDK level,manufacturer,model,version code; URL-encoding turns a
            // model named "Tab 7" into "Tab+7" and a comma into %2C, so names cannot split fields.
            aparat_device_info = String.format(Locale.US, "%s,%d,%d,%s,%s,%d",
                    deviceInfo.getDeviceUuid(),
                    1,
                    android.os.Build.VERSION.SDK_INT, URLEncoder.encode(Build.MANUFACTURER, "utf-8"),
                    URLEncoder.encode(Build.MODEL, "utf-8"),
                    getVersionCode(context)
            );
        } catch (Exception ex) {
            // Any exception here falls back to the same layout with unknown manufacturer and model
            // and a version code of 0.
            aparat_device_info = String.format(Locale.US, "%s,%d,%d,%s,%s,%d",
                    deviceInfo.getDeviceUuid(),
                    1,
                    android.os.Build.VERSION.SDK_INT, "unknown",
                    "unknown",
                    0
            );
        }
        return aparat_device_info;
    }

    /**
     * Returns 0 for a missing package or for any other exception from the package manager lookup.
     */
    public static int getVersionCode( Context context  ) {
        int code = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            code = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            return code;
        } catch (Exception ex) {
            return code;
        }
        return code;
    }

    public UUID getDeviceUuid() {
        return deviceUuid;
    }

}
