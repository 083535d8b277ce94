/*
 * Robolectric tests for the apps list. They cover opening it from the grid's More Apps button, the
 * rows shown from the apps JSON, the store page a tap opens, the grid form for more columns, and
 * the fragment's refusal of a host that is not its listener.
 */
package com.brivetor.hindidrood.activities.moreApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.hindidrood.activities.imagesGrid.ImagesGridActivtiy;
import com.brivetor.hindidrood.activities.imagesGrid.ImagesGridActivtiyTest;

import gplx.qaraz.dua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    /**
     * Must equal the number of entries in the JSON the list reads, so editing that list means
     * changing this count.
     */
    private static final int APPS_IN_JSON = 26;

    /** Taps the grid's More Apps button and builds the activity that it starts. */
    private MoreAppsActivity openMoreApps() {
        ImagesGridActivtiy grid = ImagesGridActivtiyTest.launchGrid();
        grid.findViewById(R.id.more_apps_button).performClick();
        // The button's own intent is used, so the test covers whatever extras the grid sends.
        return Robolectric.buildActivity(MoreAppsActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    /** Puts a fragment with that many columns in the activity's content, and returns its list. */
    private static RecyclerView showFragment(FragmentActivity activity, int columns) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MoreAppsFragment.newInstance(columns)).commitNow();
        return shownList(activity);
    }

    private static RecyclerView shownList(FragmentActivity activity) {
        // Idling lets the RecyclerView lay out its rows, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 holds because one fragment is present, and the fragment's root view must be the
        // RecyclerView itself.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void listsEveryAppWithItsIconTitleAndMessage() throws Exception {
        RecyclerView list = shownList(openMoreApps());
        assertEquals(APPS_IN_JSON, list.getAdapter().getItemCount());
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        // The first row must show the first entry of the JSON.
        assertEquals("Mirror 2019", ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getText());
        assertEquals("Smallest, Efficient Hd Mirror App.",
                ((TextView) list.getChildAt(0).findViewById(R.id.app_message)).getText());
        ImageView icon = list.getChildAt(0).findViewById(R.id.category_image);
        // Glide decodes on its own threads and hands the icon to the main looper.
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(icon.getDrawable() != null);
    }

    @Test
    public void tappingAnAppOpensItsStorePage() {
        MoreAppsActivity activity = openMoreApps();
        // The second row, at index 1, must map to the store id asserted below.
        shownList(activity).getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=demoapps.router.admin.page", view.getDataString());
    }

    @Test
    public void moreColumnsGiveAGridOfCells() {
        RecyclerView grid = showFragment(openMoreApps(), 3);
        // The cast fails unless three columns produced a GridLayoutManager, and its span must be
        // 3.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid cell stacks icon, title and message; the list row sets them side by side.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) grid.getChildAt(0)).getOrientation());
    }

    @Test
    public void anActivityThatIsNotAListenerCannotHoldTheFragment() {
        ImagesGridActivtiy notAListener = ImagesGridActivtiyTest.launchGrid();
        // The grid activity does not implement OnAppSelectedListener, so attaching the fragment
        // must throw, and only "must implement" in the message is matched.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> showFragment(notAListener, 1));
        assertTrue(thrown.getMessage().contains("must implement"));
    }
}
