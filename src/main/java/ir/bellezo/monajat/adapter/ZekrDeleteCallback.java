package ir.bellezo.monajat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.v;

class ZekrDeleteCallback implements v {
    final ZekrDeleteClickListener parent;


    ZekrDeleteCallback(ZekrDeleteClickListener clickListener) {
        parent = clickListener;
    }


    @Override
    public void a(com.afollestad.materialdialogs.h dialog, com.afollestad.materialdialogs.c which) {
        // Removes the row from the database first, then from owner.owner, then refreshes both
        // adapters.
        parent.owner.dbHelper.deleteZekr(parent.zekr);
        parent.owner.owner.remove(parent.zekr);
        parent.owner.owner.notifyDataSetChanged();
        parent.owner.notifyDataSetChanged();
        // The summary view is shown once the list is empty, and nothing here hides it again.
        if (parent.owner.owner.getCount() == 0) {
            parent.owner.summaryView.setVisibility(View.VISIBLE);
        }
    }
}
