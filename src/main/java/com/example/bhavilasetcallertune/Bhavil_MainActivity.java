/*
 * Builds the start screen as a single vertical RecyclerView over the categories string array, with
 * Bhavil_MainActivityAdapter drawing each row and handling taps.
 */
package com.example.bhavilasetcallertune;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.bhavilasetcallertune.adapter.Bhavil_MainActivityAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: lists the categories; tapping one opens its tunes.
 */
public class Bhavil_MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource's order fixes the row positions; the tests rely on position 1 being
        // "Recently Added Songs".
        ArrayList<String> names = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.categories)));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Bhavil_MainActivityAdapter(this, names));
        setContentView(recyclerView);
    }
}
