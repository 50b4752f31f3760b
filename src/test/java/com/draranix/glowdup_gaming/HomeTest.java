/*
 * Robolectric tests for MainActivity and its HomeFragment list: the five cartoons, search
 * filtering and the not-found state, the thumbnail a tapped row passes on, and the banner and
 * interstitial ads. The h2000dp qualifier makes the screen tall enough to lay out all five rows at
 * once. That lets launch wait for five children, and lets rows be found by position without
 * scrolling.
 */
package com.draranix.glowdup_gaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;

import com.draranix.glowdup_gaming.activities.MainActivity;
import com.draranix.glowdup_gaming.app.Config;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The cartoon list, its search and its ads, on a screen tall enough for every row. */
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class HomeTest extends AppTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void launch() throws Exception {
        // Runs before each test, and is called again inside a test to get a fresh activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.cartoons_recyclerview);
        // The rows arrive asynchronously, so the test waits until all five are laid out.
        until(() -> list.getChildCount() == 5);
    }

    private String name(int position) {
        return text(list, position, R.id.cartoonName);
    }

    private View row(int position) {
        // Relies on the row being laid out; a row off screen gives no view holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCartoonsOfTheDatabase() {
        assertEquals("Tom and Jerry", name(0));
        assertEquals("Pink Panther", name(2));
        assertEquals("Casper", name(4));
    }

    @Test
    public void cartoonWithoutImageGetsItsPlaylistThumbnail() throws Exception {
        // The tap is repeated because the thumbnail is filled in asynchronously. Each attempt
        // checks the intent that this tap started.
        until(() -> {
            row(2).performClick();
            return "http://localhost/playlists/PLpink.jpg".equals(shadowOf(activity).getNextStartedActivity()
                    .getStringExtra(activity.getString(R.string.playlistThumb)));
        });
        // On a new screen, a search puts Woody Woodpecker in Pink Panther's row before its thumbnail comes.
        TestScheduler io = new TestScheduler();
        // Holds the thumbnail request back, so the search below rearranges the rows while that
        // request is still pending.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        launch();
        ((SearchView) activity.findViewById(R.id.search)).setQuery("o", false);
        until(() -> list.getChildCount() == 3);
        // Releasing the held request now checks that the thumbnail fetched for Pink Panther does
        // not end up on the row that Woody Woodpecker now fills.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        row(2).performClick();
        assertEquals("http://localhost/covers/woody.jpg", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(activity.getString(R.string.playlistThumb)));
    }

    @Test
    public void searchNarrowsTheListAndSubmitSaysNotFound() throws Exception {
        SearchView search = activity.findViewById(R.id.search);
        search.setQuery("Pink", false);
        until(() -> list.getChildCount() == 1);
        assertEquals("Pink Panther", name(0));

        // Submitting "Zorro", which matches nothing, must hide the list, show the not-found text
        // and raise a toast.
        search.setQuery("Zorro", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notFoundText).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adapterFilterIgnoresCaseAndEmptyQueryGivesAllBack() throws Exception {
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        // The list that the screen reads changes only when the results are published.
        filterOnWorker(filter, "pINK");
        // Still five, because the filter has run but its results have not been published to the
        // adapter.
        assertEquals(5, list.getAdapter().getItemCount());
        filter.filter("pINK");
        until(() -> list.getAdapter().getItemCount() == 1);
        // An empty query gives back all five cartoons.
        filter.filter("");
        until(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void bannerOnEveryThirdRowAndInterstitialEveryThirdTap() {
        for (int i = 0; i < 5; i++) {
            // Among rows 0 to 4, only row 3 shows a banner.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.adView).getVisibility());
        }
        row(0).performClick();
        row(1).performClick();
        // Two taps leave the counter at 2 with no ad shown.
        assertEquals(2, Config.CLICKS);
        assertNull(ShadowToast.getLatestToast());
        // The third tap resets the counter to 0 and shows the interstitial, which this test setup
        // reports as a toast.
        row(3).performClick();
        assertEquals(0, Config.CLICKS);
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }
}
