/*
 * Checks, under Robolectric, that ids in the app's R class equal fixed numbers and the chat
 * module's ChatResources values. It then inflates three view bindings and checks the views they
 * expose. ItemReachedBottomBinding comes from this module; the two chat bindings come from the
 * chat module's binding package.
 */
package hk.zenrotec.gogodriver.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogovanchat.ChatResources;
import hk.zenrotec.gogovanchat.databinding.ChatItemBannerBinding;
import hk.zenrotec.gogovanchat.databinding.ChatLayoutChatButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The binding classes name their layouts and views by the numbers of the release build: the
 * linked resources must carry those numbers, and each layout must hold the views its binding
 * looks up, or inflating a screen fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Each call sets the AppCompat light theme on the application context before handing out an
     * inflater for that context.
     */
    private LayoutInflater inflater() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return LayoutInflater.from(context);
    }

    @Test
    public void layoutAndViewIdsKeepTheNumbersTheBindingsUse() {
        // Literal ids: the test fails whenever the linked R class gives these layouts any other
        // number.
        assertEquals(2131558428, R.layout.activity_account);
        assertEquals(2131558739, R.layout.item_reached_bottom);
        // The chat module's ids are compared with the app's R values rather than with literals, so
        // both must agree after linking.
        assertEquals(ChatResources.layout.chat_item_banner, R.layout.chat_item_banner);
        assertEquals(ChatResources.id.tvBanner, R.id.tvBanner);
        assertEquals(ChatResources.id.imageView, R.id.imageView);
    }

    @Test
    public void viewBindingsInflateTheirLayouts() {
        LayoutInflater inflater = inflater();
        ItemReachedBottomBinding bottom = ItemReachedBottomBinding.inflate(inflater);
        assertNotNull(bottom.getRoot());

        ChatItemBannerBinding banner = ChatItemBannerBinding.inflate(inflater);
        // The banner layout's root view is itself tvBanner, so both references must be the same
        // object.
        assertSame(banner.getRoot(), banner.tvBanner);

        ChatLayoutChatButtonBinding button = ChatLayoutChatButtonBinding.inflate(inflater);
        assertNotNull(button.imageView);
        // The bound view must carry R.id.imageView, the id compared with ChatResources above.
        assertEquals(R.id.imageView, button.imageView.getId());
    }
}
