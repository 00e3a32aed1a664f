/*
 * Builds the on-screen container for the feed ad and starts loading it. init inflates
 * ad_down_layout and looks up each view the feed ad needs, keeping them in static fields. It wraps
 * the layout in a new RelativeLayout, adds that over the activity's content, and then passes the
 * views to FeedAd.initAdFeed.
 */
package com.telsara.boot;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elradex.mi.R;

public class FeedAdInit {


    static ImageView cha,cha1,bt_down,imageView;
    static TextView ad_text,ad_text_xia;
    static RunHalfView rv;
    static LinearLayout cv;
    static RelativeLayout rl_nei,rl_wai;

    public static void init(Activity activity){

        RelativeLayout relativeLayout=new RelativeLayout(activity);
        View view= LayoutInflater.from(activity).inflate(R.layout.ad_down_layout,null);
        imageView=view.findViewById(R.id.view_large_image);
        rl_nei=view.findViewById(R.id.rl_nei);
        rl_wai=view.findViewById(R.id.rl_wai);
        cha=view.findViewById(R.id.cha);
        cha1=view.findViewById(R.id.cha1);
        ad_text=view.findViewById(R.id.ad_text);

        bt_down=view.findViewById(R.id.bt_down);
        ad_text_xia=view.findViewById(R.id.ad_text_xia);

        // WRAP_CONTENT with CENTER gravity sizes the wrapper to the inflated layout and centers it
        // over the existing content.
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        relativeLayout.addView(view);
        activity.addContentView(relativeLayout, params);

        FeedAd.initAdFeed(activity,imageView,rl_nei,rl_wai,cha,bt_down,cha1,ad_text,ad_text_xia);
    }
}
