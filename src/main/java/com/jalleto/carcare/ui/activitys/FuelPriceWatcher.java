/*
 * Watches the fuel unit-price field. When both price and quantity hold text, it sets thisPriceText
 * to quantity times price, rounded to a whole number.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class FuelPriceWatcher implements TextWatcher {
    final FuelreInfoActivity activity;

    FuelPriceWatcher(FuelreInfoActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        String priceText = s.toString().trim();
        String massText = this.activity.oilMassEdit.getText().toString().trim();
        if (priceText.length() >= 0 && massText.length() >= 0 && !StringUtil.isNullOrEmpty(priceText) && !StringUtil.isNullOrEmpty(massText)) {
            try {
                double mass = Double.parseDouble(massText);
                double price = Double.parseDouble(priceText);
                // The accepted price is above 0 and up to 10 inclusive. For example, quantity 40
                // at 7.5 gives "300" and quantity 30 at 7.38 gives 221.4, shown as "221". A price
                // of 12 shows the unrealistic-price toast and clears both the total and the price
                // field.
                if ((price > 0.0D) && (price <= 10.0D)) {
                    this.activity.thisPriceText.setText(String.format("%.0f", Double.valueOf(mass * price)));
                } else {
                    ToastUtil.showShort(this.activity.context, "油品单价不符合实际情况，请重新填写");
                    this.activity.thisPriceText.setText("");
                    this.activity.priceEdit.setText("");
                }
            } catch (Exception e) {
                // unparsable input is ignored
            }
            // This runs even when parsing threw, so the title bar's right action switches to save
            // after any edit that leaves both fields filled.
            this.activity.titleBar.setTvRightText(R.string.save);
        } else {
            ToastUtil.showShort(this.activity.context, "油品单价不符合实际情况，请重新填写");
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
