package com.seldator.lovequestionlifeanswer;

import android.view.View;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.ListItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static org.junit.Assert.*;

/** Job 14: services tile -> service categories -> the chosen service's cities -> a city's details. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private static String text(MainActivity activity, int row, int id) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aServiceListsItsCitiesACityShowsItsDetailsAndBackReturnsToTheServices() {
        MainActivity activity = startMain();
        tap(activity, 8);                                   // services tile
        assertEquals(2, list(activity).getAdapter().getItemCount());
        tap(activity, 0);                                   // clinics: node 191, three cities
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals("ရန်ကုန်", text(activity, 0, R.id.tvlisttext));
        assertEquals("နေပြည်တော်", text(activity, 2, R.id.tvlisttext));

        tap(activity, 1);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // no previous/next arrows: they walk the categories, and "next" on a third city crashed
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.rl_pre_next).getVisibility());
        assertEquals("မန္တလေး", text(activity, 0, R.id.txttitle));
        assertEquals("မိသားစု ကျန်းမာရေး ဆေးခန်း၊ မြို့လယ်။ ဖုန်း 09000000102", text(activity, 0, R.id.txtbody));

        activity.onBackPressed();
        assertEquals(5977, ((ListItemFragment) shown(activity)).getCurrentFragmentTypes());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("ကျန်းမာရေး ဆေးခန်းများ", text(activity, 0, R.id.tvlisttext));
    }

    /** A body with one city gives one row (no empty first piece); in Zawgyi mode it is converted once. */
    @Test
    public void aBodyWithASingleCityGivesOneCityAndItsWholeContent() {
        MainActivity activity = startMain();
        String city = "မကွေး", content = "လူငယ် ဆေးခန်း။ ဖုန်း 09000000299";
        new DataBaseHelper(activity).getWritableDatabase().execSQL("UPDATE nodes SET body = ? WHERE nid = 192",
                new Object[]{"<h3>" + city + "</h3>" + content});
        activity.getSharedPreferences("Fonttype", 0).edit().putInt("FONT", 0).commit();
        tap(activity, 8);
        tap(activity, 1);                                   // counselling: node 192
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals(Converter.uni512zg1(city), text(activity, 0, R.id.tvlisttext));

        tap(activity, 0);
        assertEquals(Converter.uni512zg1(city), text(activity, 0, R.id.txttitle));
        assertEquals(Converter.uni512zg1(content), text(activity, 0, R.id.txtbody));
    }
}
