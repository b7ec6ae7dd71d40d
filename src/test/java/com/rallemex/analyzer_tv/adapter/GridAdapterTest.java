/*
 * Checks that GridAdapter shows a role's name and shows its delete mark only while toDelete(true)
 * is in force. The first getView gets a null convertView and inflates a new item. Later calls pass
 * that item back in, so the test also covers a reused view picking up a change of mode.
 */
package com.rallemex.analyzer_tv.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.bean.Role;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridAdapterTest {

    @Test
    public void deleteMarksShowOnlyInDeleteMode() {
        Role role = new Role();
        role.name = "小明";
        List<Role> roles = new ArrayList<Role>();
        roles.add(role);
        GridAdapter adapter = new GridAdapter(RuntimeEnvironment.getApplication(), roles);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View item = adapter.getView(0, null, parent);
        assertEquals("小明", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.tv_delete).getVisibility());
        adapter.toDelete(true);
        // Passing the earlier item as convertView checks that the mark is updated on a recycled
        // view, not only on a newly inflated one.
        assertEquals(View.VISIBLE, adapter.getView(0, item, parent).findViewById(R.id.tv_delete).getVisibility());
        adapter.toDelete(false);
        assertEquals(View.GONE, adapter.getView(0, item, parent).findViewById(R.id.tv_delete).getVisibility());
    }
}
