/*
 * Checks that BaseRecycleAdapter changes the very list it was built with: updateData replaces the
 * contents, updateData with that same list keeps them, and addAll appends to them, so the caller's
 * list and getItemCount agree.
 */
package module.base.baseframwork.base.recycleview;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecycleAdapterTest {

    @Test
    public void updateDataRefillsTheListTheAdapterWasBuiltWith() {
        List<String> shown = new ArrayList<>(List.of("a", "b"));
        BaseRecycleAdapter<String> adapter = new BaseRecycleAdapter<String>(RuntimeEnvironment.getApplication(), shown, 0) {
            @Override
            protected void convert(Context context, BaseViewHolder holder, String item) {
            }
        };
        adapter.updateData(List.of("c"));
        assertEquals(List.of("c"), shown);
        // Passing the adapter's own list must leave it as it was, ["c"], rather than emptying it.
        adapter.updateData(shown);
        adapter.addAll(List.of("d"));
        assertEquals(List.of("c", "d"), shown);
        assertEquals(2, adapter.getItemCount());
    }
}
