/*
 * Calls AppController, DeviceInfo and PrayerDatabase directly and checks their results.
 * AppController.instance and DeviceInfo.deviceUuid are static caches, so clear() nulls them by
 * reflection to make getInstance and getDeviceUuid build anew. forgetSingletons restores the
 * default locale and clears both caches after each test.
 */
package ir.bellezo.monajat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.afollestad.materialdialogs.GravityEnum;
import com.android.volley.toolbox.StringRequest;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.Namaz;
import ir.bellezo.monajat.model.ZekrItem;
import ir.bellezo.monajat.utils.AppController;
import ir.bellezo.monajat.utils.DeviceInfo;

/** The public calls of AppController, DeviceInfo and PrayerDatabase. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    private static void clear(Class<?> owner, String name) throws Exception {
        // Works only for static fields, because the target object passed to set is null.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private UUID freshDeviceId(String androidId) throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // Clearing the static cache forces a recompute, but a UUID already saved in device_id.xml
        // wins over the new ANDROID_ID.
        clear(DeviceInfo.class, "deviceUuid");
        return new DeviceInfo(context).getDeviceUuid();
    }

    @After
    public void forgetSingletons() throws Exception {
        Locale.setDefault(locale);
        clear(AppController.class, "instance");
        clear(DeviceInfo.class, "deviceUuid");
    }

    @Test
    public void appControllerIsOneInstanceWithGravitiesByDirectionAndTagsRequests() throws Exception {
        Locale.setDefault(new Locale("fa"));
        clear(AppController.class, "instance");
        // getInstance returns the same object until instance is cleared. Under "fa", both
        // gravities are START.
        AppController rtl = AppController.getInstance(context);
        assertSame(rtl, AppController.getInstance(context));
        assertEquals(GravityEnum.START, rtl.titleGravity);
        assertEquals(GravityEnum.START, rtl.contentGravity);

        Locale.setDefault(Locale.US);
        clear(AppController.class, "instance");
        // Under Locale.US, the title stays START and the content becomes END.
        AppController ltr = AppController.getInstance(context);
        assertEquals(GravityEnum.START, ltr.titleGravity);
        assertEquals(GravityEnum.END, ltr.contentGravity);

        // Port 1 on localhost is not expected to answer; the request is cancelled by tag before
        // any response.
        StringRequest request = new StringRequest("http://localhost:1/", null, null);
        ltr.addToRequestQueue(request);
        assertEquals(AppController.TAG, request.getTag());
        // addToRequestQueue tags the request with AppController.TAG and sets a 15000 ms timeout
        // with no retry yet counted.
        assertEquals(15000, request.getRetryPolicy().getCurrentTimeout());
        assertEquals(0, request.getRetryPolicy().getCurrentRetryCount());
        ltr.getRequestQueue().cancelAll(AppController.TAG);
        assertTrue(request.isCanceled());
    }

    @Test
    public void deviceIdIsStableAndTheInfoStringHasSixFields() throws Exception {
        UUID id = freshDeviceId("a1b2c3");
        // The UUID is name-based on the UTF-8 bytes of ANDROID_ID, e.g. nameUUIDFromBytes of
        // "a1b2c3".
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3".getBytes("utf8")), id);
        // Once saved, the UUID stays the same even after ANDROID_ID changes to "other".
        assertEquals(id, freshDeviceId("other"));

        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setModel("Model X,2");
        // Fields in order: UUID, "1", SDK level, manufacturer, URL-encoded model, and version
        // code. Encoding turns the comma in "Model X,2" into %2C, so splitting yields exactly 6
        // fields.
        String[] info = DeviceInfo.getDeviceInfo(context).split(",");
        assertEquals(6, info.length);
        assertEquals(id.toString(), info[0]);
        assertEquals("1", info[1]);
        assertEquals("" + Build.VERSION.SDK_INT, info[2]);
        assertEquals("Maker", info[3]);
        assertEquals(URLEncoder.encode("Model X,2", "utf-8"), info[4]);
        assertEquals("" + DeviceInfo.getVersionCode(context), info[5]);

        // The one ANDROID_ID shared by many phones is not used; the id that replaces it is kept.
        context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE).edit().clear().commit();
        UUID replaced = freshDeviceId("9774d56d682e549c");
        // With the saved id cleared, the shared ANDROID_ID yields a UUID not derived from it.
        assertNotEquals(UUID.nameUUIDFromBytes("9774d56d682e549c".getBytes("utf8")), replaced);
        // That replacement is saved and kept even when ANDROID_ID later becomes "a1b2c3".
        assertEquals(replaced, freshDeviceId("a1b2c3"));
    }

    @Test
    public void prayerDatabaseKeepsZekrsAndSalavatAndListsNamaz() {
        PrayerDatabase db = new PrayerDatabase(context);
        ZekrItem zekr = new ZekrItem();
        zekr.setTitle("سبحان الله");
        zekr.setCount(33);
        zekr.setSent(2);
        db.insertZekr(zekr);
        // insertZekr sets no id on the item, so the id is read back from the first zekr in the
        // list.
        int id = ((ZekrItem) db.getZekrs().get(0)).getId();
        ZekrItem saved = db.getZekr(id);
        assertEquals("سبحان الله", saved.getTitle());
        assertEquals(33, saved.getCount());
        assertEquals(2, saved.getSent());

        saved.setTitle("الحمد لله");
        saved.setSent(5);
        // updateZekr changes title and sent but leaves count at 33.
        db.updateZekr(saved);
        ZekrItem updated = db.getZekr(id);
        assertEquals("الحمد لله", updated.getTitle());
        assertEquals(33, updated.getCount());
        assertEquals(5, updated.getSent());
        db.deleteZekr(updated);
        // After deleteZekr, no listed zekr has the removed id.
        for (Object left : db.getZekrs()) {
            assertNotEquals(id, ((ZekrItem) left).getId());
        }

        int salavat = db.getSalavatCount().getCount();
        db.updateSalavatCount(salavat + 7);
        assertEquals(salavat + 7, db.getSalavatCount().getCount());
        // Puts the original salavat count back, so the stored value is left as found.
        db.updateSalavatCount(salavat);

        Namaz namaz = (Namaz) db.getNamazList().get(0);
        // The first namaz in the list has id 1 and the eyd fetr title.
        assertEquals(1, namaz.getId());
        assertEquals("نماز عید فطر", namaz.getTitle());
        assertTrue(namaz.getDescription().contains("Namaz 1"));
    }
}
