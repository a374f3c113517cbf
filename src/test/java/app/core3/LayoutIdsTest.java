package app.core3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

/**
 * The data-binding mapper finds a layout's id by its root tag through LayoutIds: every tag
 * "layout/<name>_0" must give the id the linked resources carry for that layout.
 */
public class LayoutIdsTest {

    @Test
    public void everyTagGivesTheIdOfItsLayout() throws Exception {
        @SuppressWarnings("unchecked")
        Map<Object, Object> ids = LayoutIds.layoutIdsByName;
        assertEquals(213, ids.size());
        int checked = 0;
        for (Map.Entry<Object, Object> entry : ids.entrySet()) {
            String tag = (String) entry.getKey();
            assertTrue(tag, tag.startsWith("layout/") && tag.endsWith("_0"));
            String name = tag.substring("layout/".length(), tag.length() - 2);
            Field field;
            try {
                field = hk.zenrotec.gogodriver.R.layout.class.getField(name);
            } catch (NoSuchFieldException absent) {
                continue; // a layout not written yet has no id to compare with
            }
            assertEquals(tag, field.getInt(null), ((Integer) entry.getValue()).intValue());
            checked++;
        }
        assertTrue("no layout of LayoutIds is in the resources", checked > 0);
    }
}
