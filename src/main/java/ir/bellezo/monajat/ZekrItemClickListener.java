/*
 * Opens a tapped zekr in MyZekrShowActivity, passing its id under "ID". If the item's counter
 * already equals its target count, a short toast says so instead.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ir.bellezo.monajat.model.ZekrItem;

class ZekrItemClickListener
        implements AdapterView.OnItemClickListener
{
    final MyZekrActivity activity;

    ZekrItemClickListener(MyZekrActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        ZekrItem item = (ZekrItem) adapterView.getItemAtPosition(position);
        // Only exact equality blocks opening; a counter above the count still opens the item.
        if (item.getCounter() != item.getCount())
        {
            Intent intent = new Intent(this.activity, MyZekrShowActivity.class);

            Bundle boundle = new Bundle();
            boundle.putInt("ID", item.getId());
            intent.putExtras(boundle);

            // The list activity finishes right after this, so it is not around to receive a result
            // for request code 0; ReturnToListCallback reopens the list instead.
            this.activity.startActivityForResult(intent, 0);

            this.activity.finish();
        }
        else
        {
            Toast.makeText(this.activity, "ذکر تمام شده است", Toast.LENGTH_SHORT).show();
        }
    }
}
