package hk.zenrotec.gogodriver.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every data binding in the build binds its layout: the layout's root carries the tag the mapper
 * expects ("layout/<name>_0"), and the binding, made from the inflated root the way the mapper
 * makes it, finds each view it exposes (by the view's id or its "binding_N" tag).
 *
 * Left out for now, for a reason outside the layouts: a layout with included layouts (their
 * bindings come from the app's mapper, which compiles only once every binding does), and one that
 * hosts a fragment, which inflates only inside its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /** Layout name by binding class, as the app's mapper pairs them. */
    private static Map<String, String> layoutsOfBindings() throws Exception {
        String mapper = new String(Files.readAllBytes(Paths.get(
                "src/main/java/hk/zenrotec/gogodriver/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(")
                .matcher(mapper);
        Map<String, String> result = new LinkedHashMap<>();
        while (m.find()) {
            result.put(m.group(2), m.group(1));
        }
        return result;
    }

    /** The binding's source: a view that it hands on as null by design is not looked for. */
    private static String implSource(String impl) throws Exception {
        for (String ext : new String[] {".java", ".kt"}) {
            java.nio.file.Path path = Paths.get("src/main/java/hk/zenrotec/gogodriver/databinding/" + impl + ext);
            if (Files.exists(path)) {
                return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    @Test
    public void everyBindingInTheBuildBindsItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        int checked = 0;
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, String> entry : layoutsOfBindings().entrySet()) {
            Class<?> impl;
            try {
                impl = Class.forName("hk.zenrotec.gogodriver.databinding." + entry.getKey());
            } catch (ClassNotFoundException notInTheBuildYet) {
                continue;
            }
            String name = entry.getValue();
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/layout/" + name + ".xml")),
                    StandardCharsets.UTF_8);
            if (xml.contains("<include") || xml.contains("FragmentContainerView")) {
                continue;
            }
            try {
                int layoutId = R.layout.class.getField(name).getInt(null);
                View root = inflater.inflate(layoutId, null, false);
                assertEquals(name, "layout/" + name + "_0", root.getTag());
                Constructor<?> constructor = impl.getConstructor(DataBindingComponent.class, View.class);
                ViewDataBinding binding = (ViewDataBinding) constructor.newInstance(null, root);
                assertSame(name, root, binding.getRoot());
                String implSource = implSource(entry.getKey());
                for (Field field : impl.getSuperclass().getDeclaredFields()) {
                    // A TabLayout turns its TabItems into tabs and keeps no TabItem view, so a binding hands them on as null.
                    if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
                            && !com.google.android.material.tabs.TabItem.class.isAssignableFrom(field.getType())
                            && !implSource.contains("null // " + field.getName() + ":")) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
                checked++;
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no binding checked", checked > 0);
    }
}
