package ir.bellezo.monajat.font;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontHelper {

    public static Typeface getTypeface(FontName name, Context context) {
        return Typeface.createFromAsset(context.getAssets(), name.path);
    }

    /**
     * Replaces the Typeface static field of that name (DEFAULT, SERIF, SANS_SERIF, MONOSPACE) with
     * the given font. Where the runtime refuses the write, the error is printed and the default
     * stays.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, FontName name) {
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, getTypeface(name, context));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
