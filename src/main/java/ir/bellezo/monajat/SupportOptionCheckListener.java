/*
 * Makes four separate toggle buttons on the support screen behave as a single choice: when one
 * becomes checked, the other three are unchecked. Unchecking fires this listener again with
 * isChecked false, which the outer test ignores, so the changes do not cascade. A button that is
 * none of the four is left alone.
 */
package ir.bellezo.monajat;

import android.widget.CompoundButton;

class SupportOptionCheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final OurSupportActivity activity;

    SupportOptionCheckListener(OurSupportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Example: checking rbFive while rbTwo is on clears rbTwo, rbThree and rbTen; the callback
        // that follows for rbTwo arrives with false and does nothing.
        if (isChecked) {
            if (compoundButton == this.activity.rbTwo)
            {
                this.activity.rbThree.setChecked(false);
                this.activity.rbFive.setChecked(false);
                this.activity.rbTen.setChecked(false);
            }
            else if (compoundButton == this.activity.rbThree)
            {
                this.activity.rbTwo.setChecked(false);
                this.activity.rbFive.setChecked(false);
                this.activity.rbTen.setChecked(false);
            }
            else if (compoundButton == this.activity.rbFive)
            {
                this.activity.rbTwo.setChecked(false);
                this.activity.rbThree.setChecked(false);
                this.activity.rbTen.setChecked(false);
            }
            else if (compoundButton == this.activity.rbTen)
            {
                this.activity.rbTwo.setChecked(false);
                this.activity.rbThree.setChecked(false);
                this.activity.rbFive.setChecked(false);
            }
        }
    }
}
