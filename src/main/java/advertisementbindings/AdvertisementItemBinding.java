package advertisementbindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.ui.R;
import hk.zenrotec.ui.card.Card;

/**
 * The binding of layout dsm_advertisement_item (an advertisement card of the UI kit's
 * AdvertisementView). The layout binds no variables, so the binding only holds its views; the
 * advertisement module's DataBinderMapperImpl builds it the same way as {@link #bind(View)}.
 */
public class AdvertisementItemBinding extends ViewDataBinding {
    /**
     * The views that mapBindings maps by id besides the tagged ones (its last argument, as the
     * module's DataBinderMapperImpl passes it): none, every bound view is tagged.
     */
    @Nullable
    public static final SparseIntArray includes = null;

    @NonNull
    public final Card card;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivRouteDirect;
    @NonNull
    public final TextView link;
    @NonNull
    public final TextView sponsor;
    @NonNull
    public final TextView title;

    public long dirtyFlags = -1L;

    public AdvertisementItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Card card, TextView description, ImageView image, ImageView ivRouteDirect, TextView link,
            TextView sponsor, TextView title) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.description = description;
        this.image = image;
        this.ivRouteDirect = ivRouteDirect;
        this.link = link;
        this.sponsor = sponsor;
        this.title = title;
    }

    @NonNull
    public static AdvertisementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dsm_advertisement_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewDataBinding's view mapping (protected there), open to the module's DataBinderMapperImpl,
     * which builds this binding itself.
     */
    public static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            int numBindings, @Nullable ViewDataBinding.IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Maps the layout's tagged views (binding_2 to binding_7) to the binding's fields. */
    @NonNull
    public static AdvertisementItemBinding bind(@NonNull View view) {
        Object[] views = mapBindings(null, view, 8, null, includes);
        AdvertisementItemBinding binding = new AdvertisementItemBinding(null, view, (Card) views[0],
                (TextView) views[4], (ImageView) views[7], (ImageView) views[6], (TextView) views[5],
                (TextView) views[3], (TextView) views[2]);
        binding.card.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
