package com.draranix.glowdup_gaming;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.draranix.glowdup_gaming.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The README's start command: launches MainActivity on the stand-ins and prints each row of the
 * home screen as its tap hands it on, name and cover.
 */
@Config(qualifiers = "h2000dp")
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cartoons_recyclerview);
        until(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            Intent[] tap = new Intent[1];
            // A cover that is being fetched is there once the answer has come.
            until(() -> {
                row.itemView.performClick();
                tap[0] = shadowOf(activity).getNextStartedActivity();
                return !tap[0].getStringExtra(activity.getString(R.string.playlistThumb)).isEmpty();
            });
            System.out.println(tap[0].getStringExtra(activity.getString(R.string.cartoonNameIntent))
                    + "\t" + tap[0].getStringExtra(activity.getString(R.string.playlistThumb)));
        }
    }
}
