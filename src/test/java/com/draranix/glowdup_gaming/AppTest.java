package com.draranix.glowdup_gaming;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.TextView;

import com.draranix.glowdup_gaming.activities.DetailsActivity;
import com.draranix.glowdup_gaming.activities.MainActivity;

import com.draranix.glowdup_gaming.app.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.function.BooleanSupplier;

import youtube.ApiServer;

/** Points the app at the stand-ins of stubs/ (see README), as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static HttpServer server;

    @Before
    public void pointAtStandIns() throws Exception {
        if (server == null) {
            server = ApiServer.start("stubs/data/youtube.json", 0);
        }
        System.setProperty("youtube.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("firebase.database.file", "stubs/data/database.json");
        Config.CLICKS = 0;
        RxJavaPlugins.reset();
        // Frames come only as the clock moves on, or the loading dialog's endless dots never let
        // the looper rest.
        ShadowChoreographer.setPaused(true);
    }

    /** Taps the first cartoon of the home screen and opens the episodes screen that it starts. */
    public static DetailsActivity openEpisodes() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cartoons = main.findViewById(R.id.cartoons_recyclerview);
        until(() -> cartoons.getChildCount() > 0);
        cartoons.getChildAt(0).performClick();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView episodes = details.findViewById(R.id.episodes_recyclerview);
        until(() -> episodes.getChildCount() > 0);
        return details;
    }

    /** Runs the half of a filter that its worker thread runs, and publishes nothing. */
    public static void filterOnWorker(Filter filter, String query) throws Exception {
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(filter, query);
    }

    /** The text of the view with that id in the row at that adapter position. */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, a frame at a time, until done holds, while the io threads answer. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
