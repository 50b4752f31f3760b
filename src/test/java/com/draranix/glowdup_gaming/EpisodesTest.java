/*
 * Robolectric tests for DetailsActivity against the server named by the youtube.api.url property.
 * They cover the first page of episodes, paging to a second and final page, search through the
 * adapter filter, and the loading dialog on success and on failure. Some tests swap the RxJava io
 * scheduler for a TestScheduler. A request then stays pending until triggerActions, so the test
 * can act while a page is on the way.
 */
package com.draranix.glowdup_gaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.TextView;

import com.draranix.glowdup_gaming.activities.DetailsActivity;
import com.draranix.glowdup_gaming.app.Loading_Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

/** A cartoon's episodes: paging, search and the loading dialog. */
public class EpisodesTest extends AppTest {

    private static RecyclerView episodes(DetailsActivity details) {
        return details.findViewById(R.id.episodes_recyclerview);
    }

    @Test
    public void tappedCartoonShowsItsFirstPageOfEpisodesInOrder() throws Exception {
        DetailsActivity details = openEpisodes();
        assertEquals("Tom and Jerry", details.getTitle());
        // Ten rows, matching the page size DetailsActivity asks for.
        assertEquals(10, episodes(details).getAdapter().getItemCount());
        assertEquals("Episode 1", text(episodes(details), 0, R.id.seriesNumber));
        assertEquals("Episode 2", text(episodes(details), 1, R.id.seriesNumber));
    }

    @Test
    public void rowThreeFromTheEndFetchesTheNextPageOnceAndTheLastPageNothing() throws Exception {
        RecyclerView episodes = episodes(openEpisodes());
        // The scheduler is swapped only after the first page has loaded, so only the request for
        // the next page is held back.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        episodes.scrollToPosition(7);
        until(() -> episodes.findViewHolderForAdapterPosition(7) != null);
        // Bound again while its page is on the way.
        episodes.getAdapter().notifyItemChanged(7);
        // Letting the main looper run performs the second bind. That bind must find loading set
        // and return without a new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        io.triggerActions();
        // Twelve is ten plus the two episodes of the second page. Had the rebind started a second
        // request for the same page, both answers would append and the count would reach fourteen,
        // which the assertion below rules out.
        until(() -> episodes.getAdapter().getItemCount() >= 12);
        // Reset before the last scroll, so that any further request would run at once on the real
        // io scheduler instead of being held.
        RxJavaPlugins.reset();
        // Row 9 is now three from the end, and there is no page after this one.
        episodes.scrollToPosition(9);
        until(() -> episodes.findViewHolderForAdapterPosition(9) != null);
        // The sleep gives a real io thread time to answer if a request had been made, so the count
        // of twelve proves that none was.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, episodes.getAdapter().getItemCount());
        assertEquals("Episode 10", text(episodes, 9, R.id.seriesNumber));
    }

    @Test
    public void searchKeepsTheEpisodesWhoseNumberHoldsIt() throws Exception {
        DetailsActivity details = openEpisodes();
        // The list that the screen reads changes only when the results are published.
        filterOnWorker(((Filterable) episodes(details).getAdapter()).getFilter(), "1");
        assertEquals(10, episodes(details).getAdapter().getItemCount());
        ((SearchView) details.findViewById(R.id.search)).setQuery("1", false);
        // Among ten episodes, "1" matches only Episode 1 and Episode 10, and the filter keeps them
        // in their original order.
        until(() -> episodes(details).getAdapter().getItemCount() == 2);
        assertEquals("Episode 1", text(episodes(details), 0, R.id.seriesNumber));
        assertEquals("Episode 10", text(episodes(details), 1, R.id.seriesNumber));
    }

    @Test
    public void loadingDialogShowsUntilTheEpisodesComeOrFail() throws Exception {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // The loop runs twice: once with the configured server, and once with a local address
        // where the connection is expected to fail, leaving the list empty.
        for (String server : new String[]{System.getProperty("youtube.api.url"), "http://127.0.0.1:1/"}) {
            System.setProperty("youtube.api.url", server);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                    .putExtra(RuntimeEnvironment.getApplication().getString(R.string.playlistid_intent), "PLpop");
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
            Loading_Dialog dialog = (Loading_Dialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Loading", ((TextView) dialog.findViewById(R.id.loading_txt)).getText().toString());
            // Past the first round of the dots (1050 ms) the first dot fades in again.
            for (int i = 0; i < 135; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            assertTrue(dialog.findViewById(R.id.txt1).getAlpha() < 1);
            // The held request starts only now, so the dialog has been showing for the whole
            // animation check above.
            io.triggerActions();
            until(() -> !dialog.isShowing());
            // The PLpop playlist gives three episodes from the server and none on failure; in both
            // cases the dialog has already been dismissed.
            assertEquals(server.endsWith(":1/") ? 0 : 3, episodes(details).getAdapter().getItemCount());
            // Once dismissed, the dots stand still for a whole round.
            float alpha = dialog.findViewById(R.id.txt1).getAlpha();
            // 105 steps of 10 ms make 1050 ms, one full round. The zero tolerance below demands
            // that the alpha stay exactly the same.
            for (int i = 0; i < 105; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                assertEquals(alpha, dialog.findViewById(R.id.txt1).getAlpha(), 0);
            }
        }
    }
}
