package ir.bellezo.monajat.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.R;

/**
 * Applies the edit dialog's values to owner.item, stores them through dbHelper and refreshes the
 * list. Rejected input shows a toast instead.
 */
class ZekrEditCallback implements MaterialDialog.SingleButtonCallback {
    final ZekrEditClickListener owner;


    ZekrEditCallback(ZekrEditClickListener listener) {
        owner = listener;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        try {
            final View container = dialog.getCustomView();
            final EditText titleEditText = (EditText) container.findViewById(R.id.edittext_title);
            final EditText countEditText = (EditText) container.findViewById(R.id.edittext_count);
            final EditText counterEditText = (EditText) container.findViewById(R.id.edittext_counter);
            final TextView errorTextView = (TextView) container.findViewById(R.id.textview_error);
            titleEditText.setTypeface(owner.adapter.typeface);
            countEditText.setTypeface(owner.adapter.typeface);
            counterEditText.setTypeface(owner.adapter.typeface);
            errorTextView.setTypeface(owner.adapter.typeface);
            errorTextView.setVisibility(View.GONE);

            // All three fields must be non-empty; a title made only of spaces counts as empty.
            if (titleEditText.getText().toString() != null && titleEditText.getText().toString().trim().length() > 0 &&
                    countEditText.getText().toString() != null && countEditText.getText().toString().length() > 0 &&
                    counterEditText.getText().toString() != null && counterEditText.getText().toString().length() > 0
                    ) {

                // The counter may equal the count but not exceed it: 33 of 33 is saved, and 34 of
                // 33 shows the toast. Text that is not a number, or is out of int range, makes
                // parseInt throw, and the catch below shows the toast for rejected input.
                if (Integer.parseInt(counterEditText.getText().toString()) <= Integer.parseInt(countEditText
                        .getText().toString())) {
                    errorTextView.setVisibility(View.GONE);
                    // The in-memory item is changed before updateZekr, so the database receives
                    // the new values.
                    owner.item.setTitle(titleEditText.getText().toString().trim());
                    owner.item.setCount(Integer.parseInt(countEditText.getText().toString()));
                    owner.item.setCounter(Integer.parseInt(counterEditText.getText().toString()));
                    owner.adapter.dbHelper.updateZekr(owner.item);
                    owner.adapter.owner.notifyDataSetChanged();
                } else {
                    Toast.makeText(owner.adapter.context,
                            "عدد وارد شده از تعداد ذکر بیشتر است، دوباره تلاش کنید.", Toast
                                    .LENGTH_LONG)
                            .show();
                }

            } else {
                Toast.makeText(owner.adapter.context,
                        "اطلاعات وارد شده صحیح نیست، دوباره تلاش کنید.", Toast.LENGTH_LONG)
                        .show();
            }


        } catch (Exception e) {
            // Parse failures end up here and get the same toast as other rejected input.
            e.printStackTrace();
            Toast.makeText(owner.adapter.context,
                    "اطلاعات وارد شده صحیح نیست، دوباره تلاش کنید.", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
