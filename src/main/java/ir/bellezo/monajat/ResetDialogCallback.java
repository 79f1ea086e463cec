package ir.bellezo.monajat;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

class ResetDialogCallback implements v {
    final SalavatShomarActivity activity;

    ResetDialogCallback(SalavatShomarActivity activity_) {
        activity = activity_;
    }


    @Override
    public void a(h dialog, c which) {
        // clear() removes every key in counterPrefs, not just the count, before the view shows 0.
        activity.counterPrefs.edit().clear().commit();
        activity.count = 0;
        activity.counterView.setText("" + activity.count);
    }
}
