/*
 * Shows a message and a restart button, both in the asset font, sends the button's clicks to an
 * ExceptionRetryClickListener that is given this activity, and ignores the back key.
 */
package ir.bellezo.monajat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.rey.material.widget.Button;

public class ExceptionActivity extends android.support.v7.app.AppCompatActivity {

    Button restartButton;

    /**
     * Because super is not called, the back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {
        // Prevent
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception);

        restartButton = (Button) findViewById(R.id.button_restart);
        TextView messageView = (TextView) findViewById(R.id.textView);

        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/irsans.ttf");
        restartButton.setTypeface(typeface);
        messageView.setTypeface(typeface);

        restartButton.setOnClickListener(new ExceptionRetryClickListener(this));
    }
}
