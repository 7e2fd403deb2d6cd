/*
 * Bottom-anchored dialog that shows the enabled share platforms as a grid and passes the tapped
 * one, together with the share content, to a ShareListener. The constructor turns the platforms
 * returned by BMPlatform.getOpenedShare into a list of names. buildLayout, called from onCreate,
 * feeds that list to a PlatformAdapter, and onItemClick maps the tapped position back through the
 * same list to a platform. That name list links these steps, so its order decides both the grid
 * order and which platform a tap selects.
 */
package com.lorvirex.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvirex.ResourceHelper;
import com.lorvirex.common.util.NetworkUtils;
import com.lorvirex.common.util.ShapeUtils;
import com.lorvirex.share.ShareListener;
import com.lorvirex.share.adapter.PlatformAdapter;
import com.lorvirex.share.domain.BMPlatform;
import com.lorvirex.share.domain.ShareContent;

import java.util.ArrayList;

public class ShareDialog
    extends Dialog
    implements OnItemClickListener {


    protected Context context;

    private ShareContent content;

    private PlatformAdapter adapter;

    private ShareListener listener;

    /**
     * Upper limit on grid columns. When there are fewer platforms, the column count shrinks to
     * match.
     */
    private int columnCount = 3;

    /**
     * Passed to ResourceHelper to pick the theme colour and to the adapter.
     */
    private String mediaKey;

    /**
     * Filled once in the constructor. Its indexes match grid positions and are read again on each
     * click.
     */
    private ArrayList<String> platformNames = new ArrayList<String>();

    public ShareDialog(Context context, ShareListener listener, ShareContent content, String mediaKey) {
        super(context);

        this.context = context;
        this.listener = listener;
        this.content = content;
        this.mediaKey = mediaKey;

        // Each recognised platform adds its name in the order getOpenedShare returns it. Any other
        // value falls to the default branch and is left out of the grid.
        ArrayList<BMPlatform> platforms = BMPlatform.getOpenedShare(context);
        for (BMPlatform pf : platforms) {
            switch (pf) {
                case PLATFORM_WXSESSION:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_WXSESSION));
                    break;
                case PLATFORM_WXTIMELINE:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_WXTIMELINE));
                    break;
                case PLATFORM_TENCENTWEIBO:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_TENCENTWEIBO));
                    break;
                case PLATFORM_EMAIL:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_EMAIL));
                    break;
                case PLATFORM_MESSAGE:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_MESSAGE));
                    break;
                case PLATFORM_COPYLINK:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_COPYLINK));
                    break;
                case PLATFORM_SINAWEIBO:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_SINAWEIBO));
                    break;
                case PLATFORM_RENN:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_RENN));
                    break;
                case PLATFORM_QQ:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_QQ));
                    break;
                case PLATFORM_QZONE:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_QZONE));
                    break;
                case PLATFORM_MORE_SHARE:
                    platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_MORE_SHARE));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a vertical container holding a single grid with a rounded, theme-coloured background.
     */
    private LinearLayout buildLayout() {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object with 25px top and bottom margins is applied to both the container and
        // the grid.
        llp.setMargins(0, 25, 0, 25);
        ll.setLayoutParams(llp);

        ShapeDrawable shape = ShapeUtils.createRoundedShape(
            15.0f,
            (ResourceHelper.getThemeColor(context, mediaKey)));

        GridView grid = new GridView(context);
        /* empty selector hides the click highlight */
        grid.setSelector(new BitmapDrawable());
        // Column count is min(size, 3): two platforms give two columns, while seven give three
        // columns over three rows.
        int num = platformNames.size();
        if (num < columnCount) {
            grid.setNumColumns(num);
        } else {
            grid.setNumColumns(columnCount);
        }
        grid.setBackgroundDrawable(shape);
        grid.setLayoutParams(llp);
        grid.setPadding(0, 40, 0, 40);

        // The adapter receives the same name list that onItemClick indexes, which keeps grid
        // positions and platforms aligned.
        adapter = new PlatformAdapter(context, platformNames, mediaKey);

        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        ll.addView(grid);

        return ll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so it comes before the layout is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pins the dialog to the bottom of the screen and replaces the default window background
        // with an empty drawable.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(buildLayout());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // Without a network connection the dialog stays open and only a short toast is shown.
        // Nothing reaches the listener.
        boolean flag = NetworkUtils.isNetworkAvailable(context);
        if (flag) {
            // The name at the tapped position is mapped back to a BMPlatform before the listener
            // is called. The dialog is dismissed only after share returns.
            listener.share(BMPlatform.getBMPlatformByName(platformNames.get(position)), content);
            this.dismiss();
        } else {
            Toast.makeText(context, "无网络连接，请查看您的网络情况", Toast.LENGTH_SHORT).show();

        }
    }
}
