package ir.bellezo.monajat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ZekrDeleteCallback implements MaterialDialog.SingleButtonCallback {
    final ZekrDeleteClickListener parent;


    ZekrDeleteCallback(ZekrDeleteClickListener clickListener) {
        parent = clickListener;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Removes the row from the database first, then from the adapter (owner.owner is the
        // adapter itself), then refreshes it.
        parent.owner.dbHelper.deleteZekr(parent.zekr);
        parent.owner.owner.remove(parent.zekr);
        parent.owner.owner.notifyDataSetChanged();
        parent.owner.notifyDataSetChanged();
        // The empty view is shown once the list is empty, and nothing here hides it again.
        if (parent.owner.owner.getCount() == 0) {
            parent.owner.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
