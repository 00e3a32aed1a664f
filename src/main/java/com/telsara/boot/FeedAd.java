/*
 * Loads one native feed ad and renders it into views supplied by the caller, then wires up its
 * click handling. initAdFeed creates the feed loader and must come before requestAd, which reads
 * it. A loaded ad is pushed into the mAd LiveData, and an observer registered with observeForever
 * does the rendering. Rendering picks one of two layouts at random through getnum. Load failures
 * and empty results go to mAdError, and the string helpers only turn ad fields into log text.
 */
package com.telsara.boot;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAd {
    public static MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    public static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * mmAdFeed is created by initAdFeed and read by requestAd, so initAdFeed has to run first.
     */
    public static MMAdFeed mmAdFeed,mmAdFeed1;
    public static final String FEED_POS_ID_2 = "YOUR_FEED_AD_POS_ID";
    /**
     * Holds the last value from getnum; it decides which of the two render branches ran.
     */
    public static int num;
    /**
     * Shows ad_text before any ad has loaded; a later ad click or cha click hides it again.
     */
    public static void initAdFeed(Activity activity, final ImageView imageView, final RelativeLayout rl_nei, final RelativeLayout rl_wai, final ImageView cha, final ImageView bt_down, final ImageView cha1, final TextView ad_text, final TextView ad_text_xia){
        ad_text.setVisibility(View.VISIBLE);
        mmAdFeed = new MMAdFeed(activity, FEED_POS_ID_2);
        mmAdFeed.onCreate();
        requestAd(imageView,rl_nei,rl_wai,cha,bt_down,cha1,ad_text,ad_text_xia);
    }
    public static void requestAd(final ImageView imageView, final RelativeLayout rl_nei, final RelativeLayout rl_wai, final ImageView cha, final ImageView bt_down, final ImageView cha1, final TextView ad_text, final TextView ad_text_xia) {
        Log.d("dog","requestAd");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                // A null or empty list is reported as error -100, and nothing is rendered.
                if (ads == null || ads.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                    return;
                }

                // Only the first ad is used, in line with adCount of 1.
                final MMFeedAd ad = ads.get(0);
                mAd.setValue(ad);
                // LiveData hands its current value to a new observeForever observer right away, so
                // onChanged renders this ad immediately. It will also run again for any later
                // value set on mAd.
                mAd.observeForever(new Observer<MMFeedAd>() {
                    @Override
                    public void onChanged(final MMFeedAd ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("广告标题:")
                .append(ad.getTitle())
                .append("\n")
                .append("广告描述:")
                .append(ad.getDescription())
                .append("\n")
                .append("广告主图:")
                .append(getImageUrl(ad))
                .append("广告标识:")
                .append(ad.getBrand())
                .append("\n")
                .append("操作按钮文案:")
                .append(ad.getCTAText())
                .append("\n")
                .append("广告图标:")
                .append(ad.getIcon().getUrl())
                .append("\n")
                .append("广告类别:")
                .append(ad.getPatternType() + " ")
                .append(getAdStyleName(ad.getPatternType()))
                .append("\n")
                .append("广告类型:")
                .append(getInteractType(ad.getInteractionType()))
                .append("\n");

        String message = sb.toString();
        Log.d("dog",message);
        // 注册广告View
        final List<View> clickableViews = new ArrayList<>();
        // rl_nei is the only view registered as the clickable area, and cha1 the only
        // call-to-action view.
        clickableViews.add(rl_nei);//设置广告容器
        final List<View> ctaViews = new ArrayList<>();
        ctaViews.add(cha1);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0,0);
        // getnum returns 0 to 8, so this branch is taken for 7 or 8, about 2 draws in 9.
        num=getnum();
        if (num>=7){
            // Both branches register with BricksBallActivity.mAct rather than the activity given
            // to initAdFeed, so that activity must already be set.
            ad.registerView(BricksBallActivity.mAct,rl_nei,bt_down,clickableViews,ctaViews, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
                @Override
                public void onAdShown(MMFeedAd mmFeedAd) {

                }

                @Override
                public void onAdClicked(MMFeedAd mmFeedAd) {
                    // An ad click in this branch takes the ad away: rl_wai is hidden and emptied,
                    // cha is shown, ad_text is hidden, and the ad is destroyed.
                    Log.d("dog","onAdClicked");
                    rl_wai.setVisibility(View.GONE);
                    cha.setVisibility(View.VISIBLE);
                    ad_text.setVisibility(View.GONE);
                    ad.destroy();
                    rl_wai.removeAllViews();

                }

                @Override
                public void onAdError(MMFeedAd mmFeedAd, MMAdError error) {

                }
            }, null);
            // Reads the first image, so the ad is expected to carry at least one.
            Glide.with(BricksBallActivity.mAct)
                .load(ad.getImageList().get(0).getUrl())

                .into(imageView);
            // The full title is used here; the other branch shortens it.
            ad_text.setText(ad.getTitle());
            ad_text_xia.setText(ad.getTitle());
            rl_wai.setVisibility(View.VISIBLE);

        }else {
            // In this branch ad clicks leave the views unchanged; the ad is removed only through
            // cha.
            ad.registerView(BricksBallActivity.mAct, rl_nei, bt_down, clickableViews, ctaViews, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
                @Override
                public void onAdShown(MMFeedAd mmFeedAd) {

                }

                @Override
                public void onAdClicked(MMFeedAd mmFeedAd) {
                }

                @Override
                public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {

                }
            }, null);
            // 设置主图
            Glide.with(BricksBallActivity.mAct)
                    .load(ad.getImageList().get(0).getUrl())
                    .into(imageView);
            // Keeps at most 8 title characters and always appends five dots: a 12-character title
            // shows its first 8 characters, and a 5-character title shows all 5, each followed by
            // ".....".
            ad_text.setText(ad.getTitle().substring(0, Math.min(8, ad.getTitle().length()))+".....");
            ad_text_xia.setText(ad.getTitle());
            rl_wai.setVisibility(View.VISIBLE);
            // Mirrors the ad-click handling of the other branch, but reveals cha1 instead of cha.
            cha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_wai.setVisibility(View.GONE);
                    cha1.setVisibility(View.VISIBLE);
                    ad_text.setVisibility(View.GONE);
                    ad.destroy();
                    rl_wai.removeAllViews();
                }
            });
        }

                    }
                });
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                Log.d("dog","Error=="+error.toString());
                mAdError.setValue(error);
            }
        });
    }

    /**
     * Math.random() is below 1, so Math.random()*9 is below 9 and the cast gives 0 to 8; 9 is
     * never returned.
     */
    public static int getnum(){
        int Min = 0;// 定义随机数最小数
        int Max = 9;// 定义随机数最大数
        int iRandom = Min + (int) (Math.random() * (Max - Min));
        Log.d("dog","iRandom=="+iRandom);
        return iRandom;

    }
    /**
     * Same computation as getnum, logged under iRandom1.
     */
    public static int getnum1(){
        int Min = 0;// 定义随机数最小数
        int Max = 9;// 定义随机数最大数
        int iRandom = Min + (int) (Math.random() * (Max - Min));
        Log.d("dog","iRandom1=="+iRandom);
        return iRandom;

    }
    /**
     * Writes each image URL followed by a newline; an empty image list gives an empty string.
     */
    public static String getImageUrl(MMFeedAd ad) {
        StringBuilder sb = new StringBuilder();
        for (MMAdImage image : ad.getImageList()) {
            sb.append(image.getUrl() + "\n");
        }
        return sb.toString();
    }
    /**
     * Types 1, 2 and 4 have their own labels; 3 and any other value get the last label.
     */
    public static String getAdStyleName(int patternType) {
        if (patternType == 1) {
            return "大图";
        } else if (patternType == 2) {
            return "小图";
        } else if (patternType == 4) {
            return "组图";
        } else {
            return "未知";
        }
    }
    /**
     * Codes 1 to 4 map to names; any other code, including 0 or a negative, stays unknown.
     */
    public static String getInteractType(int interactionType) {
        String name = "unknown";
        switch (interactionType) {
            case 1:
                name = "download";
                break;
            case 2:
                name = "webpage";
                break;
            case 3:
                name = "deeplink";
                break;
            case 4:
                name = "makecall";
                break;
            default:
                name = "unknown";
        }
        return name;
    }
}
