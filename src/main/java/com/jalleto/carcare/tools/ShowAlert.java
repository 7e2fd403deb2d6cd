/*
 * Process-wide singleton that shows a two-button dialog through DialogViews.DialogBuilder. Callers
 * set the context and the confirm label first, because showAlert reads both fields at call time.
 */
package com.jalleto.carcare.tools;

import android.content.Context;
import android.content.DialogInterface;

import com.jalleto.carcare.zxing.view.DialogViews;

public class ShowAlert {

    private Context mContext;
    private String confirmButton;

    public void setConfirmButton(String confirmButton) {
        this.confirmButton = confirmButton;
    }

    public String getConfirmButton() {
        return confirmButton;
    }

    public static ShowAlert getInstance() {
        return instance;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Created eagerly when the class is initialized, which happens before getInstance's body can
     * run, so getInstance never sees it unset despite the declaration order.
     */
    private static ShowAlert instance = new ShowAlert();

    private ShowAlert(){}

    public void showAlert(String message,String title){

        DialogViews.DialogBuilder builder = new DialogViews.DialogBuilder(mContext);
        builder.setMessage(message)
                .setTitle(title)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(confirmButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button dismisses the dialog explicitly; the cancel
                        // listener's body is empty.
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }
}
