/*
 * Robolectric test that WindowIconIds.appIconId names the ic_launcher resource and that this
 * resource loads as a drawable.
 */
package app.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourceTest {
    @Test
    public void theIconIdThatTheCodeWritesResolves() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ic_launcher", context.getResources().getResourceEntryName(WindowIconIds.appIconId));
        assertNotNull(context.getDrawable(WindowIconIds.appIconId));
    }
}
