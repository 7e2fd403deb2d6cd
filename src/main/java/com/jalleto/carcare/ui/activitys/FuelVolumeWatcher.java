/*
 * Watches the fuel quantity field. When both quantity and unit price hold text, it sets
 * thisPriceText to price times quantity, rounded to a whole number.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class FuelVolumeWatcher implements TextWatcher {
    final FuelreInfoActivity activity;

    FuelVolumeWatcher(FuelreInfoActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        String massText = s.toString().trim();
        String priceText = this.activity.priceEdit.getText().toString().trim();
        if (massText.length() >= 0 && priceText.length() >= 0 && !StringUtil.isNullOrEmpty(massText) && !StringUtil.isNullOrEmpty(priceText)) {
            try {
                double price = Double.parseDouble(priceText);
                double mass = Double.parseDouble(massText);
                // Only an upper limit of 200 is checked. For example, 50 at 7.2 gives "360". A
                // quantity of 250 shows the tank-capacity toast, resets quantity and total to "0",
                // and puts the price field's cursor at offset 3.
                if (mass <= 200.0D)
                    this.activity.thisPriceText.setText(String.format("%.0f", Double.valueOf(price * mass)));
                else {
                    ToastUtil.showShort(this.activity.context, "请正确填写油箱容量");
                    this.activity.oilMassEdit.setText(String.valueOf(0));
                    this.activity.thisPriceText.setText(String.valueOf(0));
                    this.activity.priceEdit.setSelection(3);
                }
            } catch (Exception e) {
                // unparsable input is ignored
            }
            // This runs even after a parse failure, switching the title bar's right action to save
            // whenever both fields hold text.
            this.activity.titleBar.setTvRightText(R.string.save);
        } else {
            ToastUtil.showShort(this.activity.context, "请正确填写油箱容量");
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
