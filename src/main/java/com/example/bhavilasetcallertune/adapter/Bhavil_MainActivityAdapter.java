/*
 * Binds each category name in categoryList to a row whose icon, colors and track label come from
 * its position, and opens Bhavil_ListCallerTunesActivity with that name on a tap. A click counter
 * saved in SharedPreferences under "vc" routes each tap. While the counter is 3 or less, the tap
 * increments it and, when online, shows a loading dialog for one second, then loads a Facebook
 * interstitial. The activity opens once that ad is dismissed or fails. Offline, the activity opens
 * directly. When the counter passes 3, it resets to 0 and the activity opens without an ad. The
 * dialog and interstitialAd fields are shared by every row's click handler.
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
import com.example.bhavilasetcallertune.Bhavil_ListCallerTunesActivity;
import com.example.bhavilasetcallertune.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Category list. Each row shows a name from categoryList, and tapping it opens
 * Bhavil_ListCallerTunesActivity with that name under "exam".
 */
public class Bhavil_MainActivityAdapter extends RecyclerView.Adapter<Bhavil_MainActivityAdapter.MyViewHolder> {
   Context context;
    ArrayList<String> categoryList;
    /**
     * One dialog is shared by all rows. It is assigned on each ad-path click and dismissed by that
     * click's delayed runnable.
     */
    Dialog dialog;
    /**
     * Only a working copy of the counter. It is reloaded from SharedPreferences on each click, so
     * the cycle survives new adapter instances and restarts.
     */
    int vc=0;
    /**
     * Replaced on every ad-path click, and the previous instance is destroyed first.
     */
    public InterstitialAd interstitialAd;

   public class MyViewHolder extends RecyclerView.ViewHolder {

       public TextView examYearList,textcout;
        public RelativeLayout relativeexam,raliver;
        ImageView img_main;
       View reli_view;
       LinearLayout ll_below_sq;
       public MyViewHolder(View view) {
           super(view);
           examYearList = view.findViewById(R.id.exam_year_list);
           relativeexam = view.findViewById(R.id.relativeexam);
           textcout = view.findViewById(R.id.textcout);
           img_main = view.findViewById(R.id.img_main);
           reli_view = view.findViewById(R.id.reli_view);
           ll_below_sq = view.findViewById(R.id.ll_below_sq);
           raliver = view.findViewById(R.id.raliver);

       }
   }


    public Bhavil_MainActivityAdapter(Context context , ArrayList<String> categoryList) {
        this.categoryList = categoryList;
        this.context=context;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bhavil_main_adapter_item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The icon, colors and track label depend only on position, not on the contents of
        // categoryList. Positions 5 and above all reuse the last style and the "20 Tracks" label.
        // Reordering categoryList therefore pairs names with other rows' labels.
        String text = "";
        // Rows 0 to 4 each have a fixed icon, color and label. Both reli_view and raliver get the
        // same color in every branch.
        if(position==0)
        {
            text = "21 Tracks";
            holder.img_main.setImageResource(R.drawable.new_release);
            holder.reli_view.setBackgroundColor(Color.parseColor("#4f4fff"));
            holder.raliver.setBackgroundColor(Color.parseColor("#4f4fff"));
        }
        else if(position==1)
        {
            text = "13 Tracks";
            holder.img_main.setImageResource(R.drawable.recently_added_song);
            holder.reli_view.setBackgroundColor(Color.parseColor("#ff684f"));
            holder.raliver.setBackgroundColor(Color.parseColor("#ff684f"));
        }
        else if(position==2)
        {
            text = "23 Tracks";
            holder.img_main.setImageResource(R.drawable.best_of_songs);
            holder.raliver.setBackgroundColor(Color.parseColor("#f94fff"));
            holder.reli_view.setBackgroundColor(Color.parseColor("#f94fff"));
        }
        else if(position==3)
        {
            text = "14 Tracks";
            holder.img_main.setImageResource(R.drawable.best_of_punjabi);
            holder.reli_view.setBackgroundColor(Color.parseColor("#f94c96"));
            holder.raliver.setBackgroundColor(Color.parseColor("#f94c96"));


        }
        else if(position==4)
        {
            text = "20 Tracks";
            holder.img_main.setImageResource(R.drawable.artist);
            holder.reli_view.setBackgroundColor(Color.parseColor("#aa4fff"));
            holder.raliver.setBackgroundColor(Color.parseColor("#aa4fff"));
        }
        else
        {
            text = "20 Tracks";
            holder.img_main.setImageResource(R.drawable.classic);
            holder.reli_view.setBackgroundColor(Color.parseColor("#4f4fff"));
            holder.raliver.setBackgroundColor(Color.parseColor("#4f4fff"));
        }

        // position is below categoryList.size() because getItemCount reports that size.
        holder.examYearList.setText(categoryList.get(position));
        holder.textcout.setText(text);
        holder.relativeexam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // the first four clicks show an interstitial ad, the fifth resets the counter
                vc = loadPreferences("vc");

                // Trace from a fresh counter: clicks 1 to 4 see 0, 1, 2 and 3, increment to 4 and
                // take the ad path. Click 5 sees 4, resets to 0 and opens directly, so the cycle
                // repeats every five clicks.
                if(vc<=3)
                {
                    vc++;
                    // Saved before any branching, so an offline tap still advances the cycle.
                    SavePreferences("vc", vc);
                    if (isOnline()) {

                        // Created on the main thread that handles the click, so run() also
                        // executes on the UI thread.
                        Handler handler = new Handler();
                        // Posted before the dialog is built below. This relies on the 1000 ms
                        // delay: by the time run() dismisses the dialog, the field has been
                        // assigned and shown.
                        handler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Closes the spinner before loading starts, so it only
                                        // covers the one-second wait.
                                        dialog.dismiss();
                                        if (interstitialAd != null) {
                                            interstitialAd.destroy();
                                        }
                                        // Any earlier interstitial is destroyed just above, so
                                        // only one instance is kept in the field.
                                        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.interstitial_facebook1));
                                        // Set listeners for the Interstitial Ad
                                        interstitialAd.setAdListener(new InterstitialAdListener() {
                                            @Override
                                            public void onInterstitialDisplayed(Ad ad) {
                                                // Interstitial displayed callback
                                            }

                                            @Override
                                            public void onInterstitialDismissed(Ad ad) {
                                                // position was captured when the row was bound, but
                                                // categoryList is read only when the ad closes. If
                                                // the list changed in the meantime, this opens
                                                // whatever name sits at that index then.
                                                Intent intent = new Intent(context, Bhavil_ListCallerTunesActivity.class);
                                                intent.putExtra("exam", categoryList.get(position).toString());
                                                context.startActivity(intent);
                                            }

                                            // On a load failure the category still opens, so the
                                            // tap always leads somewhere.
                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                // Ad error callback
                                                adService.createInterstitial(context);

                                                Intent intent = new Intent(context, Bhavil_ListCallerTunesActivity.class);
                                                intent.putExtra("exam", categoryList.get(position).toString());
                                                context.startActivity(intent);
                                            }

                                            // Displays the ad the moment it is ready. Dismissing
                                            // it then triggers onInterstitialDismissed.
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
                                        // Asynchronous. Success or failure is reported only
                                        // through the listener set just above.
                                        interstitialAd.loadAd();

                                    }
                                }, 1000);
                        // Built after the handler is posted but long before it fires. Cancel and
                        // outside-touch are turned off below, so only the runnable closes it.
                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.bhavil_ads_dilaog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                        linear1.setVisibility(View.VISIBLE);
                        AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                        avi.smoothToShow();
                        dialog.show();

                    }
                    else
                    {
                        // The counter was already incremented above, so offline taps use up ad
                        // slots in the cycle without showing an ad.
                        Intent intent = new Intent(context, Bhavil_ListCallerTunesActivity.class);
                        intent.putExtra("exam", categoryList.get(position).toString());
                        context.startActivity(intent);
                    }

                }
                else
                {
                    // Reset before opening, so the next click starts a new cycle at 0.
                    vc = 0;
                    SavePreferences("vc", vc);
                    Intent intent = new Intent(context, Bhavil_ListCallerTunesActivity.class);
                    intent.putExtra("exam", categoryList.get(position).toString());
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * The key names both a private preferences file and the entry inside it. commit() writes
     * synchronously.
     */
    private void SavePreferences(String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    /**
     * Defaults to 0, so a first-ever click takes the ad path.
     */
    private int loadPreferences(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Returns false when there is no active network, or when it is not connected or not available.
     * Otherwise it returns true.
     */
    public boolean isOnline() {

        ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            return false;
        }
        return true;
    }
    /**
     * Used only in the ad error callback, before the activity is opened.
     */
    Bhavil_AdService adService = new Bhavil_AdService();

}
