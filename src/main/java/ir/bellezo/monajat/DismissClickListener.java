/*
 * Closes the dialog it was built with whenever its view is clicked, and does nothing else.
 */
package ir.bellezo.monajat;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class DismissClickListener
  implements View.OnClickListener
{
  final MainActivity activity;
  final MaterialDialog dialog;
  
  DismissClickListener(MainActivity activity, MaterialDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
