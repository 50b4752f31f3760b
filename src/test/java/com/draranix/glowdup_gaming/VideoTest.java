/*
 * Robolectric tests that go from an episode list to a video's details and comments, and from a
 * saved favorite back to the video. openFirstEpisode taps the first row of the first page and
 * builds VideoDetailsActivity from the intent that the tap started. Each test therefore runs on
 * the real extras that the episode list sends.
 */
package com.draranix.glowdup_gaming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draranix.glowdup_gaming.activities.DetailsActivity;
import com.draranix.glowdup_gaming.activities.FavoritesActivity;
import com.draranix.glowdup_gaming.activities.MainActivity;
import com.draranix.glowdup_gaming.activities.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One episode's details and comments, and the favorites. */
public class VideoTest extends AppTest {

    private static VideoDetailsActivity openFirstEpisode() throws Exception {
        DetailsActivity details = openEpisodes();
        ((RecyclerView) details.findViewById(R.id.episodes_recyclerview)).getChildAt(0).performClick();
        // Robolectric only records a started intent, so the next activity is built by hand from
        // that recorded intent.
        return Robolectric.buildActivity(VideoDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tappedEpisodeShowsItsDetailsAndItsOwnComments() throws Exception {
        VideoDetailsActivity video = openFirstEpisode();
        assertEquals("Episode 1", ((TextView) video.findViewById(R.id.video_title)).getText().toString());
        assertEquals("Episode 1 of tom", ((TextView) video.findViewById(R.id.video_desc)).getText().toString());
        RecyclerView comments = video.findViewById(R.id.comments_recyclerview);
        // The comments arrive asynchronously, so the test waits for the first row.
        until(() -> comments.getChildCount() > 0);
        // Only two comments, although up to twenty were asked for: the list holds just this
        // video's comments.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("Ann", text(comments, 0, R.id.authorName));
        assertEquals("Classic!", text(comments, 0, R.id.commentTxt));

        // A private video has no thumbnails, and opens all the same.
        Intent popeye = new Intent(video, DetailsActivity.class).putExtra(video.getString(R.string.playlistid_intent), "PLpop");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, popeye).setup().get();
        RecyclerView episodes = details.findViewById(R.id.episodes_recyclerview);
        until(() -> episodes.getAdapter().getItemCount() == 3);
        episodes.scrollToPosition(2);
        until(() -> episodes.findViewHolderForAdapterPosition(2) != null);
        // Row 2 is the third episode. Tapping it must still start an intent that carries its id.
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("pop2", shadowOf(details).getNextStartedActivity().getStringExtra("video_id"));
    }

    @Test
    public void savedVideoIsListedOnceInFavoritesAndReopens() throws Exception {
        VideoDetailsActivity video = openFirstEpisode();
        // Saved twice on purpose; the favorites below must list the video once.
        video.findViewById(R.id.add_favorite).performClick();
        video.findViewById(R.id.add_favorite).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the menu item only records the intent, which is built into an activity on the
        // next line.
        shadowOf(main).clickMenuItem(R.id.favorites);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The favorites list has no id and is reached as the first child of the content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) favorites.findViewById(android.R.id.content)).getChildAt(0);
        until(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Episode 1", text(list, 0, R.id.seriesNumber));

        list.getChildAt(0).performClick();
        Intent reopen = shadowOf(favorites).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), reopen.getComponent().getClassName());
        // The reopened intent carries the first episode's id and description, the extras
        // VideoDetailsActivity reads.
        assertEquals("tom0", reopen.getStringExtra("video_id"));
        assertEquals("Episode 1 of tom", reopen.getStringExtra("video_desc"));
    }
}
