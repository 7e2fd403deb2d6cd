package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Recomputes the total cost whenever the unit price field changes, using the current value of the
 * oil mass field.
 */
class FuelPriceWatcher implements TextWatcher {
    final FuelreInfoActivity activity;

    FuelPriceWatcher(FuelreInfoActivity paramFuelreInfoActivity) {
        this.activity = paramFuelreInfoActivity;
    }

    public void afterTextChanged(Editable paramEditable) {
        String str1 = paramEditable.toString().trim();
        String str2 = this.activity.oilMassEdit.getText().toString().trim();
        // Both fields must be non-empty before any arithmetic; the length tests alone accept any
        // string.
        if (str1.length() >= 0 && str2.length() >= 0 && !StringUtil.isNullOrEmpty(str1) && !StringUtil.isNullOrEmpty(str2)) {
            try {
                double d1 = Double.parseDouble(str2);
                double d2 = Double.parseDouble(str1);
                // The unit price must be in (0, 10]. An out-of-range price clears both the total
                // and the price field.
                if ((d2 > 0.0D) && (d2 <= 10.0D)) {
                    // %.0f rounds to whole units, e.g. 6.88 × 45 = 309.6 shows "310".
                    this.activity.thisPriceText.setText(String.format("%.0f", Double.valueOf(d1 * d2)));
                } else {
                    ToastUtil.showShort(this.activity.context, "油品单价不符合实际情况，请重新填写");
                    this.activity.thisPriceText.setText("");
                    this.activity.priceEdit.setText("");
                }
            } catch (Exception localException) {
                // unparsable input is ignored
            }
            // Any non-empty pair, even an unparsable one, switches the right title button to
            // "save".
            this.activity.titleBar.setTvRightText(R.string.save);
        } else {
            ToastUtil.showShort(this.activity.context, "油品单价不符合实际情况，请重新填写");
        }
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
