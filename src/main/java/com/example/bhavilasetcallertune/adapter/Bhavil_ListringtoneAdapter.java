/*
 * Binds each entry of tuneList to a row that shows its name and, when tapped, opens
 * Bhavil_TrendingAppActivity with that entry's link. A click counter saved in SharedPreferences
 * under "bc" decides whether a tap opens the activity at once or takes the ad path. On the ad
 * path, if a network is available, a loading dialog that cannot be cancelled appears at once.
 * After one second a Handler dismisses it and loads a Facebook interstitial, and the activity
 * opens when that ad is dismissed or fails to load. Offline, the ad path opens the activity
 * directly.
 */
package com.example.bhavilasetcallertune.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bhavilasetcallertune.Bhavil_AdService;
import com.example.bhavilasetcallertune.Bhavil_TrendingAppActivity;
import com.example.bhavilasetcallertune.R;
import com.example.bhavilasetcallertune.models.Bhavil_UpcomingDatesData;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Lists tunes from tuneList. Tapping a row opens Bhavil_TrendingAppActivity with that row's
 * link under the "exam" extra, sometimes after an interstitial ad.
 */
public class Bhavil_ListringtoneAdapter extends RecyclerView.Adapter<Bhavil_ListringtoneAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so its size and
     * order decide what each row shows.
     */
    private ArrayList<Bhavil_UpcomingDatesData> tuneList;
    private Context context;
    /**
     * Only a working copy of the counter. The real value lives in SharedPreferences and is
     * reloaded on every click, so the count carries across adapter instances and app restarts.
     */
    private int bc = 0;
    /**
     * Holds the most recent interstitial. It is destroyed before being replaced on the next
     * ad-path click.
     */
    private InterstitialAd interstitialAd;
    /**
     * Shared by all rows. It is assigned on the ad path before the delayed runnable dismisses it.
     */
    private Dialog dialog;
    Bhavil_AdService adService = new Bhavil_AdService();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_vote_news_content;
        TextView txt_vote_news_title;
        ImageView img_vote_news;
        RelativeLayout card_view;
        LinearLayout viewcolor;
        public MyViewHolder(View view) {
            super(view);
            txt_vote_news_title = view.findViewById(R.id.txt_vote_news_title);
            img_vote_news = view.findViewById(R.id.img_vote_news);
            card_view = view.findViewById(R.id.card_view);
            viewcolor = view.findViewById(R.id.viewcolor);

        }
    }


    public Bhavil_ListringtoneAdapter(Context context,ArrayList<Bhavil_UpcomingDatesData> tuneList) {
        this.tuneList = tuneList;
        this.context = context;
    }

    @Override
    @NonNull
    public Bhavil_ListringtoneAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bhavil_list_ct_item, parent, false);
        return new Bhavil_ListringtoneAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Bhavil_ListringtoneAdapter.MyViewHolder holder, int position) {

        if(position%2 == 0) {
            holder.viewcolor.setBackgroundColor(Color.parseColor("#BFA606A5"));
        }
        else {
            holder.viewcolor.setBackgroundColor(Color.parseColor("#BFA606A5"));


        }



        holder.txt_vote_news_title.setText(tuneList.get(position).getName());

        // Captured at bind time, so a click opens the link of the entry this row was bound to.
        final String uri =  tuneList.get(position).getLink();
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // every third click shows an interstitial ad before opening the tune
                bc = loadPreferences("bc");

                // Trace from a fresh counter: click 1 (0→1) and click 2 (1→2) open directly. Click
                // 3 sees 2, resets to 0 and takes the ad path.
                if(bc<=1)
                {
                    bc++;
                    // Saved before the activity starts, so the next click reads the updated count.
                    SavePreferences("bc", bc);
                    Intent intent=new Intent(context,Bhavil_TrendingAppActivity.class);
                    intent.putExtra("exam",uri);
                    context.startActivity(intent);
                }else {
                    bc = 0;
                    SavePreferences("bc", bc);
                    if(isOnline())
                    {
                        // Created on the click's thread, the main thread, so run() executes on the
                        // UI thread, where the dialog and the ad can be touched.
                        Handler handler = new Handler();
                        // Posted before the dialog below is created. This works only because run()
                        // fires 1000 ms later, after the dialog field has been assigned and shown.
                        handler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Dismissed first, so the spinner covers only the
                                        // one-second wait and not the ad load itself.
                                        dialog.dismiss();
                                        if (interstitialAd != null) {
                                            interstitialAd.destroy();
                                        }
                                        // The placement id comes from a string resource.
                                        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.interstitial_facebook1));
                                        // Set listeners for the Interstitial Ad
                                        interstitialAd.setAdListener(new InterstitialAdListener() {
                                            @Override
                                            public void onInterstitialDisplayed(Ad ad) {
                                                // Interstitial displayed callback
                                            }

                                            // The tune opens only after the user closes the ad.
                                            @Override
                                            public void onInterstitialDismissed(Ad ad) {
                                                Intent intent=new Intent(context, Bhavil_TrendingAppActivity.class);
                                                intent.putExtra("exam",uri);
                                                context.startActivity(intent);
                                            }

                                            // A failed load still opens the activity, so the tap
                                            // is not lost.
                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                // Ad error callback
                                                adService.createInterstitial(context);

                                                Intent intent=new Intent(context, Bhavil_TrendingAppActivity.class);
                                                intent.putExtra("exam",uri);
                                                context.startActivity(intent);
                                            }

                                            // Shown as soon as it is ready. This is the only call
                                            // that displays it.
                                            @Override
                                            public void onAdLoaded(Ad ad) {
                                                // Interstitial ad is loaded and ready to be displayed

                                                interstitialAd.show();
                                            }

                                            @Override
                                            public void onAdClicked(Ad ad) {
                                                // Ad clicked callback
                                            }

                                            @Override
                                            public void onLoggingImpression(Ad ad) {
                                                // Ad impression logged callback
                                            }
                                        });
                                        // Loading runs asynchronously. Its outcome arrives only
                                        // through the listener set above.
                                        interstitialAd.loadAd();

                                    }
                                }, 1000);
                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.bhavil_ads_dilaog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        // With cancel and outside-touch disabled, only the delayed runnable can
                        // close this dialog.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                        linear1.setVisibility(View.VISIBLE);
                        AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                        avi.smoothToShow();
                        dialog.show();

                    }else {
                        // The counter has already been reset, so the next ad attempt comes three
                        // clicks later, even though no ad was shown here.
                        Intent intent=new Intent(context, Bhavil_TrendingAppActivity.class);
                        intent.putExtra("exam",uri);
                        context.startActivity(intent);
                    }


                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return tuneList.size();
    }

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available. With no active network, netInfo is null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }

    /**
     * Each key gets its own private preferences file, named after the key. commit() writes
     * synchronously before returning.
     */
    private void SavePreferences(String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    /**
     * Returns 0 when nothing has been saved yet, so the very first click takes the direct path.
     */
    private int loadPreferences(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }
}
