package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainDrawerTest {

    @Test
    public void drawerHasOneItemPerMenuEntryInOrder() {
        String menu = "{\"status\":\"1\",\"menus\":["
                + "{\"id\":\"1\",\"type\":\"gallery\",\"title\":\"Photos\",\"url1\":\"\",\"url2\":\"\"},"
                + "{\"id\":\"2\",\"type\":\"news\",\"title\":\"Cricket News\",\"url1\":\"\",\"url2\":\"\"},"
                + "{\"id\":\"3\",\"type\":\"rating\",\"title\":\"Rate us\",\"url1\":\"\",\"url2\":\"\"}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra(ActivityMain.DYNAMIC_MENU_TAG, menu);

        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();

        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        assertEquals(3, drawer.size());
        assertEquals("Photos", drawer.getItem(0).getTitle().toString());
        assertEquals("Cricket News", drawer.getItem(1).getTitle().toString());
        assertEquals("Rate us", drawer.getItem(2).getTitle().toString());
    }
}
