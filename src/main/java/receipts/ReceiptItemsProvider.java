/*
 * Builds the list items for a receipt section according to its display mode: ordinals 0 and 1 pass
 * ReceiptItemFactory's result for the section to z_2.c, with false and true as the factory's flag
 * respectively, and any other mode yields an empty list.
 */
package receipts;

import host.ItemHost;

import listing.ItemsProvider;

import java.util.List;

import util.ReceiptItemFactory;

import kotlin.collections.EmptyList;
import kotlin.collections.z_2;

import sections.Section;

public final class ReceiptItemsProvider extends ItemsProvider {
    @Override // listing.ItemsProvider
    public final List getItems() {
        // The model must be a ReceiptSection; any other section type makes this cast throw a
        // ClassCastException.
        ReceiptSection section = (ReceiptSection) model;
        int ordinal = section.displayMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return EmptyList.INSTANCE;
            }
            return z_2.c(ReceiptItemFactory.create(section, true));
        }
        return z_2.c(ReceiptItemFactory.create(section, false));
    }

    public ReceiptItemsProvider(ItemHost itemHost, Section section) {
        super(itemHost, section);
    }
}
