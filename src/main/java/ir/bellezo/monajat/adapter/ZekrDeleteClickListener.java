/*
 * Asks for confirmation before deleting a zekr. A click builds a dialog from zekr_delete_layout
 * with IRANSans fonts and positive and negative buttons. Only the positive button acts, through
 * ZekrDeleteCallback, which reads the adapter and item held here.
 */
package ir.bellezo.monajat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.R;
import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.model.ZekrItem;

class ZekrDeleteClickListener implements View.OnClickListener {
    /**
     * Gives the callback access to the adapter's database helper, context and empty view.
     */
    final ZekrAdapter owner;
    final ZekrItem zekr;


    ZekrDeleteClickListener(ZekrAdapter adapter, ZekrItem zekrItem) {
        owner = adapter;
        zekr = zekrItem;
    }


    @Override
    public void onClick(View v) {
        new MaterialDialog.Builder(owner.context)
                .customView(R.layout.zekr_delete_layout, true)
                .contentGravity(owner.appHelper.contentGravity)
                .typeface(FontHelper.getTypeface(FontName.IRANSans, owner.context),
                        FontHelper.getTypeface(FontName.IRANSans, owner.context))
                .positiveText("بلی")
                .negativeText("خیر")
                .onPositive(new ZekrDeleteCallback(this))
                .onNegative(null)
                .show();
    }
}
