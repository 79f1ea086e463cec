/*
 * Shows the text of one prayer or ziarat as rows that pair an Arabic line with its Persian
 * translation. The constructor stores the given list in one of seven fields chosen by sectionKey,
 * and getItemCount and bindItem select the same field with the same key. A section therefore shows
 * rows only if its key is listed in all three switches. bindItem casts each element to its
 * section's model class, hides any text that is null or empty, animates the row and recolours it
 * for light or dark mode. ZekrTextViewHolder reads the typeface and text sizes from this adapter
 * and applies them once, when each holder is created.
 */
package ir.bellezo.monajat.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.bellezo.monajat.R;
import ir.bellezo.monajat.model.AmirMonajatItem;
import ir.bellezo.monajat.model.AshuraZiaratItem;
import ir.bellezo.monajat.model.DoaItem;
import ir.bellezo.monajat.model.EmamSalamatiItem;
import ir.bellezo.monajat.model.FarajItem;
import ir.bellezo.monajat.model.KorsiItem;
import ir.bellezo.monajat.model.YasinZiaratItem;
import ir.bellezo.monajat.utils.AppConfig;

import java.util.ArrayList;

public class ZekrTextAdapter extends RecyclerView.Adapter implements View.OnAttachStateChangeListener {
    /**
     * Set once in the constructor; it chooses the list field that every later count and bind uses.
     */
    String sectionKey;
    Context context;
    Typeface typeface;
    SharedPreferences preferences;
    /**
     * Most recently bound holder, shared by bindItem, applyTextColors and
     * onViewDetachedFromWindow.
     */
    ZekrTextViewHolder currentHolder;
    int position;
    boolean loaded;
    /**
     * Name of the preferences file that holds the text sizes.
     */
    private String settingsPrefsName = "ZEKRSHOMAR";
    /**
     * Keys in that file; the holder reads their values as strings and parses them to floats.
     */
    String persianSizeKey = "PERSIANTEXTSIZE";
    String arabicSizeKey = "ARABICTEXTSIZE";

    /**
     * Only one of these fields is set for a given adapter and the others stay null. All sections
     * whose items are DoaItem share defaultItems.
     */
    private ArrayList ziaratItems;
    private ArrayList mamItems;
    private ArrayList alyasinItems;
    private ArrayList ayatItems;
    private ArrayList farajItems;
    private ArrayList salamatItems;
    private ArrayList defaultItems;


    public ZekrTextAdapter(ArrayList items, Context context, String sectionKey) {

        // A key that matches no case leaves every list null; getItemCount also matches nothing for
        // it and returns 0, so no row is ever bound.
        switch (sectionKey) {
            case "ZIARATASHURA":
                ziaratItems = items;
                break;

            case "MAM":
                mamItems = items;
                break;

            case "AYATALKORSI":
                ayatItems = items;
                break;

            case "ALYASIN":
                alyasinItems = items;
                break;

            case "DOAYFARAJ":
                farajItems = items;
                break;

            case "SALAMATIEMAMZAMAN":
                salamatItems = items;
                break;

            // From this key on, every section stores into defaultItems, so its list must hold
            // DoaItem objects because bindItem casts them that way.
            case "DOAYTAVASSOL":
                defaultItems = items;
                break;

            case "DOAYAHD":
                defaultItems = items;
                break;

            case "DOAYMERAJ":
                defaultItems = items;
                break;

            case "DOAYKOMEIL":
                defaultItems = items;
                break;

            case "NODBE":
                defaultItems = items;
                break;

            case "NOOR":
                defaultItems = items;
                break;

            case "NADALI":
                defaultItems = items;
                break;

            case "AMINALLAH":
                defaultItems = items;
                break;

            case "SAMAT":
                defaultItems = items;
                break;

            case "KASA":
                defaultItems = items;
                break;

            case "MONAJATSHABANIE":
                defaultItems = items;
                break;

            case "DOAYSAHAR":
                defaultItems = items;
                break;

            case "DOAYJOSHANKABIR":
                defaultItems = items;
                break;

            case "DOAYJOSHANSAGHIR":
                defaultItems = items;
                break;

            case "SOREGHADR":
                defaultItems = items;
                break;

            case "DOAYEFTETEAH":
                defaultItems = items;
                break;

            case "AHLGHOBUR":
                defaultItems = items;
                break;

            case "YAALIYAAZIM":
                defaultItems = items;
                break;

            case "SHAHRRAMEZAN":
                defaultItems = items;
                break;

            case "ABUHAMZE":
                defaultItems = items;
                break;

            case "HAJRAMEZAN":
                defaultItems = items;
                break;

            case "VEDARAMEZAN":
                defaultItems = items;
                break;
        }

        // Stored after the switch; getItemCount and bindItem switch on this value to reach the
        // field set above.
        this.sectionKey = sectionKey;

        this.context = context;
        // Loaded once per adapter; each holder applies it to both text views in its constructor.
        typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/irsans.ttf");
        // Text sizes come from this file, not from the settings file that
        // holds the colour mode.
        preferences = this.context.getSharedPreferences(settingsPrefsName, Context.MODE_PRIVATE);
    }


    /*** Animations***/
    private int lastAnimatedPosition = -1;

    /**
     * Uses the same direction rule as the Namaz list: binding 7 after 6 slides up from the bottom,
     * while binding 2 after 6, or 6 again, slides down from the top.
     */
    private void animateItem(View view, int position) {
        Animation anim = AnimationUtils.loadAnimation(this.context,
                position > lastAnimatedPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
        view.startAnimation(anim);
        this.lastAnimatedPosition = position;
    }


    /**
     * Reads the colour mode from the settings file on every bind, so a change shows on rows bound
     * afterwards. A missing key counts as light mode.
     */
    private void applyTextColors() {
        if (context.getSharedPreferences(AppConfig.SETTING_KEY, Context.MODE_PRIVATE).getBoolean(AppConfig.LIGHT_MODE_KEY, true)) {
            // Light mode: Arabic in the primary text colour, Persian in the secondary colour, and
            // the divider in the separator colour.
            currentHolder.arabicText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
            currentHolder.persianText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            currentHolder.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSeperator));
        } else {
            // Dark mode: Arabic turns white and the divider takes the primary text colour; Persian
            // keeps the secondary colour in both modes.
            currentHolder.arabicText.setTextColor(ContextCompat.getColor(context, R.color.white));
            currentHolder.persianText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            currentHolder.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
        }

    }


    @Override
    public int getItemCount() {

        // Must list the same keys as the constructor, each returning the size of the field stored
        // there. A null list for a matched key makes size() throw.
        switch (sectionKey) {
            case "ZIARATASHURA":
                return ziaratItems.size();

            case "MAM":
                return mamItems.size();

            case "ALYASIN":
                return alyasinItems.size();

            case "AYATALKORSI":
                return ayatItems.size();

            case "DOAYFARAJ":
                return farajItems.size();

            case "SALAMATIEMAMZAMAN":
                return salamatItems.size();

            // These keys all count defaultItems, mirroring where the constructor stored their
            // list.
            case "DOAYTAVASSOL":
                return defaultItems.size();

            case "DOAYAHD":
                return defaultItems.size();

            case "DOAYMERAJ":
                return defaultItems.size();

            case "DOAYKOMEIL":
                return defaultItems.size();

            case "NODBE":
                return defaultItems.size();

            case "NOOR":
                return defaultItems.size();

            case "NADALI":
                return defaultItems.size();

            case "AMINALLAH":
                return defaultItems.size();

            case "SAMAT":
                return defaultItems.size();

            case "KASA":
                return defaultItems.size();

            case "MONAJATSHABANIE":
                return defaultItems.size();

            case "DOAYSAHAR":
                return defaultItems.size();

            case "DOAYJOSHANKABIR":
                return defaultItems.size();

            case "DOAYJOSHANSAGHIR":
                return defaultItems.size();

            case "SOREGHADR":
                return defaultItems.size();

            case "DOAYEFTETEAH":
                return defaultItems.size();

            case "AHLGHOBUR":
                return defaultItems.size();

            case "YAALIYAAZIM":
                return defaultItems.size();

            case "SHAHRRAMEZAN":
                return defaultItems.size();

            case "ABUHAMZE":
                return defaultItems.size();

            case "HAJRAMEZAN":
                return defaultItems.size();

            case "VEDARAMEZAN":
                return defaultItems.size();
        }

        // Reached only for keys that none of the cases match; the RecyclerView then shows no rows.
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because newViewHolder only ever creates ZekrTextViewHolder.
        bindItem((ZekrTextViewHolder) holder, position);
    }


    public void bindItem(ZekrTextViewHolder holder, int position) {
        // Set before the text is filled so that applyTextColors, called at the end, recolours this
        // same holder.
        currentHolder = holder;

        switch (sectionKey) {
            case "ZIARATASHURA":
                // Arabic is shown only when it is non-null and non-empty; otherwise the view is
                // set to GONE. Setting visibility in both branches matters because holders are
                // recycled, and a row without Arabic must not keep the text or visibility of the
                // item bound before it.
                if (((AshuraZiaratItem) ziaratItems.get(
                        position)).getArabic() != null && ((AshuraZiaratItem) ziaratItems.get(position)).getArabic().length() > 0) {
                    holder.arabicText.setText(((AshuraZiaratItem) ziaratItems.get(position)).getArabic());
                    holder.arabicText.setVisibility(View.VISIBLE);
                } else {holder.arabicText.setVisibility(View.GONE);}

                // Persian follows the same rule on its own, so a row can show Arabic only, Persian
                // only, both or neither.
                if (((AshuraZiaratItem) ziaratItems.get(
                        position)).getPersian() != null && ((AshuraZiaratItem) ziaratItems.get(position)).getPersian().length() > 0) {
                    holder.persianText.setText(((AshuraZiaratItem) ziaratItems.get(position)).getPersian());
                    holder.persianText.setVisibility(View.VISIBLE);
                } else {holder.persianText.setVisibility(View.GONE);}
                break;

            // MAM items are AmirMonajatItem objects checked with the same null-or-empty rule.
            case "MAM":
                if (((AmirMonajatItem) mamItems.get(
                        position)).getArabic() != null && ((AmirMonajatItem) mamItems.get(position)).getArabic().length() > 0) {
                    holder.arabicText.setText(((AmirMonajatItem) mamItems.get(position)).getArabic());
                    holder.arabicText.setVisibility(View.VISIBLE);
                } else { holder.arabicText.setVisibility(View.GONE);}

                if (((AmirMonajatItem) mamItems.get(
                        position)).getPersian() != null && ((AmirMonajatItem) mamItems.get(position)).getPersian().length() > 0) {
                    holder.persianText.setText(((AmirMonajatItem) mamItems.get(position)).getPersian());
                    holder.persianText.setVisibility(View.VISIBLE);
                } else { holder.persianText.setVisibility(View.GONE);}
                break;

            // ALYASIN items are YasinZiaratItem objects checked with the same rule.
            case "ALYASIN":
                if (((YasinZiaratItem) alyasinItems.get(
                        position)).getArabic() != null && ((YasinZiaratItem) alyasinItems.get(position)).getArabic().length() > 0) {
                    holder.arabicText.setText(((YasinZiaratItem) alyasinItems.get(position)).getArabic());
                    holder.arabicText.setVisibility(View.VISIBLE);
                } else {holder.arabicText.setVisibility(View.GONE);}

                if (((YasinZiaratItem) alyasinItems.get(
                        position)).getPersian() != null && ((YasinZiaratItem) alyasinItems.get(position)).getPersian().length() > 0) {
                    holder.persianText.setText(((YasinZiaratItem) alyasinItems.get(position)).getPersian());
                    holder.persianText.setVisibility(View.VISIBLE);
                } else {holder.persianText.setVisibility(View.GONE);}
                break;

            // AYATALKORSI items are KorsiItem objects checked with the same rule.
            case "AYATALKORSI":
                if (((KorsiItem) ayatItems.get(
                        position)).getArabic() != null && ((KorsiItem) ayatItems.get(position)).getArabic().length() > 0) {
                    holder.arabicText.setText(((KorsiItem) ayatItems.get(position)).getArabic());
                    holder.arabicText.setVisibility(View.VISIBLE);
                } else { holder.arabicText.setVisibility(View.GONE);}

                if (((KorsiItem) ayatItems.get(
                        position)).getPersian() != null && ((KorsiItem) ayatItems.get(position)).getPersian().length() > 0) {
                    holder.persianText.setText(((KorsiItem) ayatItems.get(position)).getPersian());
                    holder.persianText.setVisibility(View.VISIBLE);
                } else { holder.persianText.setVisibility(View.GONE); }
                break;

            // DOAYFARAJ items are FarajItem objects checked with the same rule.
            case "DOAYFARAJ":
                if (((FarajItem) farajItems.get(
                        position)).getArabic() != null && ((FarajItem) farajItems.get(position)).getArabic().length() > 0) {
                    holder.arabicText.setText(((FarajItem) farajItems.get(position)).getArabic());
                    holder.arabicText.setVisibility(View.VISIBLE);
                } else { holder.arabicText.setVisibility(View.GONE); }

                if (((FarajItem) farajItems.get(
                        position)).getPersian() != null && ((FarajItem) farajItems.get(position)).getPersian().length() > 0) {
                    holder.persianText.setText(((FarajItem) farajItems.get(position)).getPersian());
                    holder.persianText.setVisibility(View.VISIBLE);
                } else { holder.persianText.setVisibility(View.GONE); }
                break;

            // SALAMATIEMAMZAMAN items are EmamSalamatiItem objects checked with the same rule.
            case "SALAMATIEMAMZAMAN":
                if (((EmamSalamatiItem) salamatItems.get(
                        position)).getArabic() != null && ((EmamSalamatiItem) salamatItems.get(position)).getArabic().length() > 0) {
                    holder.arabicText.setText(((EmamSalamatiItem) salamatItems.get(position)).getArabic());
                    holder.arabicText.setVisibility(View.VISIBLE);
                } else { holder.arabicText.setVisibility(View.GONE); }

                if (((EmamSalamatiItem) salamatItems.get(
                        position)).getPersian() != null && ((EmamSalamatiItem) salamatItems.get(position)).getPersian().length() > 0) {
                    holder.persianText.setText(((EmamSalamatiItem) salamatItems.get(position)).getPersian());
                    holder.persianText.setVisibility(View.VISIBLE);
                } else { holder.persianText.setVisibility(View.GONE); }
                break;

            // These labels fall through to one shared body, because all of them keep DoaItem
            // objects in defaultItems.
            case "DOAYTAVASSOL":
            case "DOAYAHD":
            case "DOAYMERAJ":
            case "DOAYKOMEIL":
            case "NODBE":
            case "NOOR":
            case "NADALI":
            case "AMINALLAH":
            case "SAMAT":
            case "KASA":
            case "MONAJATSHABANIE":
            case "DOAYSAHAR":
            case "DOAYJOSHANKABIR":
            case "DOAYJOSHANSAGHIR":
            case "SOREGHADR":
            case "DOAYEFTETEAH":
            case "AHLGHOBUR":
            case "YAALIYAAZIM":
            case "SHAHRRAMEZAN":
            case "ABUHAMZE":
            case "HAJRAMEZAN":
            case "VEDARAMEZAN":
                // Same null-or-empty check as the other sections, using DoaItem's accessors.
                if (((DoaItem) defaultItems.get(position)).getArabic() != null && ((DoaItem) defaultItems.get(position)).getArabic().length() > 0) {
                    holder.arabicText.setText(((DoaItem) defaultItems.get(position)).getArabic());
                    holder.arabicText.setVisibility(View.VISIBLE);
                } else { holder.arabicText.setVisibility(View.GONE); }

                if (((DoaItem) defaultItems.get(position)).getPersian() != null && ((DoaItem) defaultItems.get(position)).getPersian().length() > 0) {
                    holder.persianText.setText(((DoaItem) defaultItems.get(position)).getPersian());
                    holder.persianText.setVisibility(View.VISIBLE);
                } else {holder.persianText.setVisibility(View.GONE);}
                break;

        }

        // Records the last bound position; animateItem below keeps its own lastAnimatedPosition
        // for the direction.
        this.position = position;
        animateItem(currentHolder.itemView, position);
        // Runs after the text is set and uses currentHolder, which now refers to this holder; the
        // colours depend only on the mode setting, not on the item.
        applyTextColors();
    }


    /**
     * Every section uses the same recycler_item_arabic_persian layout, so viewType is not
     * consulted.
     */
    public ZekrTextViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_arabic_persian, parent, false);

        //// create a new view holder
        return new ZekrTextViewHolder(this, view);
    }


    @Override
    public void onViewAttachedToWindow(View v) { }


    /**
     * Stops the animation only on the most recently bound holder, whichever view v was detached.
     */
    @Override
    public void onViewDetachedFromWindow(View v) { currentHolder.stopAnimation(); }
}
