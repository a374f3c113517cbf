package app.contractorder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder;
import hk.zenrotec.gogovanchat.ChatButtonView;
import hk.zenrotec.ui.advertisement.AdvertisementItem;

import advertisement.adapter.AdvertisementAdapter;
import advertisement.adapter.AdvertisementViewHolder;

/**
 * View click handler that delegates to different methods based on click type.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * clickType picks the branch, and target, param and extra must match that branch's casts. Any
     * mismatch makes onClick throw ClassCastException.
     */
    public final int clickType;
    public final Object target;
    public final Object param;
    public final Object extra;

    public ViewClickHandler(int clickType, Object target, Object param, Object extra) {
        this.clickType = clickType;
        this.target = target;
        this.param = param;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                ContractedOrderViewModel vm = (ContractedOrderViewModel) target;
                ContractOrderAdapter view = (ContractOrderAdapter) param;
                ContractOrder order = (ContractOrder) extra;
                // Launches OrderEmitCoroutine for this view and order through CoroutineLauncher,
                // scoped by the view model's viewModelScope, so it runs apart from the click itself.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new OrderEmitCoroutine(view, order, null), 3);
                break;
            case 3:
                ChatButtonView.onButtonClick((ChatButtonView) target, (Context) param, (ImageView) extra, v);
                break;
            // Every clickType other than 0 and 3 lands here and is treated as an advertisement
            // click.
            default:
                AdvertisementViewHolder holder = (AdvertisementViewHolder) target;
                AdvertisementAdapter adapter = (AdvertisementAdapter) param;
                AdvertisementItem item = (AdvertisementItem) extra;
                // The position wraps by the list size, so position 7 with 5 items reports index 2.
                // An empty list makes the modulo throw ArithmeticException.
                holder.onClick.invoke(holder.getAdapterPosition() % adapter.getCurrentList().size(), item);
                break;
        }
    }
}
