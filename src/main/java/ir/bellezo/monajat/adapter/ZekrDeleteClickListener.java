package ir.bellezo.monajat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.m;
import com.afollestad.materialdialogs.v;

import ir.bellezo.monajat.R;
import ir.bellezo.monajat.helper.FontHelper;
import ir.bellezo.monajat.helper.FontName;
import ir.bellezo.monajat.model.ZekrItem;

/**
 * Opens a confirmation dialog for deleting one zekr. It keeps the adapter and the item so
 * ZekrDeleteCallback can reach them.
 */
class ZekrDeleteClickListener implements View.OnClickListener {
    final ZekrAdapter owner;
    final ZekrItem zekr;


    ZekrDeleteClickListener(ZekrAdapter adapter, ZekrItem zekrItem) {
        owner = adapter;
        zekr = zekrItem;
    }


    @Override
    public void onClick(View v) {
        // Deletion happens only in ZekrDeleteCallback, attached to the "بلی" choice. The second
        // callback argument is null.
        new m(owner.context)
                .a(R.layout.zekr_delete_layout, true)
                .a(owner.appHelper.typeface)
                .a(FontHelper.getTypeface(FontName.IRANSans, owner.context),
                        FontHelper.getTypeface(FontName.IRANSans, owner.context))
                .a("بلی")
                .b("خیر")
                .a(new ZekrDeleteCallback(this))
                .b((v) null)
                .c();
    }
}
