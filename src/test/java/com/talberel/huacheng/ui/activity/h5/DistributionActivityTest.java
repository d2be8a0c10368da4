/*
 * Opens the distribution centre from the last tile of the home grid and checks its two ranking
 * tables. It then checks the month and season toggle of the analysis table, and that a menu entry
 * starts an RN page. The tables fill asynchronously, so all six counts are waited for together
 * before the toggle is tried. The text helper reads one cell inside a given table's view.
 */
package com.talberel.huacheng.ui.activity.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.R;
import com.talberel.huacheng.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Distribution centre from its home tile: the two tables, the month / season toggle, the RN menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DistributionActivityTest {

    private static String text(View table, int id) {
        // The lookup is scoped to the table view passed in, so one helper reads cells from either
        // table.
        return ((TextView) table.findViewById(id)).getText().toString();
    }

    @Test
    public void tablesTogglesAndMenu() {
        AppDriver d = Session.home();
        RecyclerView tiles = (RecyclerView) d.find("topicrecycleview");
        // The Distribution tile is the last one in the grid and may be off screen, so the list is
        // scrolled to its end, and the short wait lets the scroll settle before the tap.
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        d.waitFor(200).tap("Distribution");
        Activity centre = d.waitFor(DistributionActivity.class);
        View customers = centre.findViewById(R.id.distribution_customer);
        View analysis = centre.findViewById(R.id.distribution_analyse);
        // Customers by distributionCount, sellers by customerCount, highest first, three rows each.
        d.waitUntil("both tables", 10000, () -> ("31 25 12").equals(text(customers, R.id.first_distribution_counts) + " "
                + text(customers, R.id.second_distribution_counts) + " " + text(customers, R.id.third_distribution_counts))
                && ("20 12 5").equals(text(analysis, R.id.first_customer_counts) + " "
                + text(analysis, R.id.second_customer_counts) + " " + text(analysis, R.id.third_customer_counts)));

        TextView month = analysis.findViewById(R.id.current_month_tv);
        TextView season = analysis.findViewById(R.id.current_season_tv);
        // After the season button is pressed, the season label must take the dark color and the
        // month label the gray one, and the first seller row must still hold a name.
        analysis.findViewById(R.id.current_season_btn).performClick();
        d.waitFor(500);
        assertEquals(centre.getColor(R.color.color_333333), season.getCurrentTextColor());
        assertEquals(centre.getColor(R.color.gray_999999), month.getCurrentTextColor());
        assertTrue(!text(analysis, R.id.first_seller_name).isEmpty());

        d.tap(centre.getString(R.string.distribution_menu_assignment));
        // current() changes once the RN page is on top; its extras are flattened to one string, so
        // a single check can find both the route name and the assignment flag.
        d.waitUntil("the RN page", 10000, () -> d.current() != centre);
        String started = String.valueOf(d.current().getIntent().getExtras());
        assertTrue(started, started.contains("CustomerManage") && started.contains("fromAssignment"));
    }
}
