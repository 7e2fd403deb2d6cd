/*
 * Long-pressing an address row opens a confirm dialog. Its confirm button goes to
 * DeleteConfirmListener, which calls deleteAddress, and its cancel button goes to
 * DeleteCancelListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;

class ServiceAddressLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
        final AddressEnriry enriry = (AddressEnriry) parent.getAdapter().getItem(position);//第position项
        // The adapter's item id, narrowed to int, is what the confirm listener receives as its
        // position argument.
        final int memberAddressId = (int) parent.getAdapter().getItemId(position);//第position项
        if (enriry != null) {
            new AlertDialogBuilder(activity.context)
                    .builder().setTitle("提示").setMessage("确定删除吗?")
                    .setPositiveButton("确定", new DeleteConfirmListener(this, enriry, memberAddressId))
                    .setNegativeButton("取消", new DeleteCancelListener(this)).show();
        }
        // Returning true consumes the long press, so no item click follows, even when the item is
        // null and no dialog opens.
        return true;
    }

    final ServiceAddressActivity activity;

    ServiceAddressLongClickListener(ServiceAddressActivity outer) {
        this.activity = outer;
    }

}
