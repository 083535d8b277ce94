package com.brivetor.hindidrood.activities.moreApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import gplx.qaraz.dua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    private static final int APPS_IN_JSON = 26;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the grid's More Apps button and builds the activity that it starts. */
    private MoreAppsActivity openMoreApps() {
        ImagesGridActivtiy grid = Robolectric.buildActivity(ImagesGridActivtiy.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        grid.findViewById(R.id.more_apps_button).performClick();
        return Robolectric.buildActivity(MoreAppsActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView shownList(FragmentActivity activity, int columns) {
        if (columns > 0) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, MoreAppsFragment.newInstance(columns)).commitNow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void listsEveryAppWithItsIconTitleAndMessage() throws Exception {
        RecyclerView list = shownList(openMoreApps(), 0);
        assertEquals(APPS_IN_JSON, list.getAdapter().getItemCount());
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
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
        shownList(activity, 0).getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=demoapps.router.admin.page", view.getDataString());
    }

    @Test
    public void moreColumnsGiveAGridOfCells() {
        RecyclerView grid = shownList(openMoreApps(), 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid cell stacks icon, title and message; the list row sets them side by side.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) grid.getChildAt(0)).getOrientation());
    }

    @Test
    public void anActivityThatIsNotAListenerCannotHoldTheFragment() {
        ImagesGridActivtiy notAListener = Robolectric.buildActivity(ImagesGridActivtiy.class).setup().get();
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> shownList(notAListener, 1));
        assertTrue(thrown.getMessage().contains("must implement"));
    }
}
