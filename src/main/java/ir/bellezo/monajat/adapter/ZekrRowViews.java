/*
 * Groups the views of one zekr row: three text fields, a delete button and an edit button.
 */
package ir.bellezo.monajat.adapter;

import android.widget.Button;
import android.widget.TextView;

class ZekrRowViews {

    TextView titleView;
    TextView countView;
    TextView counterView;
    Button deleteButton;
    Button editButton;
}
