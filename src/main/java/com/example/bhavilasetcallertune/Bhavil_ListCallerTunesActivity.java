/*
 * Reads assets/tunes.json whole and takes the array stored under the category name passed in the
 * intent's "exam" extra. It turns each entry's name and link into a Bhavil_UpcomingDatesData and
 * shows the list in a vertical RecyclerView through Bhavil_ListringtoneAdapter.
 */
package com.example.bhavilasetcallertune;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.bhavilasetcallertune.adapter.Bhavil_ListringtoneAdapter;
import com.example.bhavilasetcallertune.models.Bhavil_UpcomingDatesData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The tunes of the category named under "exam", read from assets/tunes.json.
 */
public class Bhavil_ListCallerTunesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Bhavil_UpcomingDatesData> tunes = new ArrayList<>();
        try (InputStream in = getAssets().open("tunes.json")) {
            // The "\\A" delimiter matches only the start of input, so next() returns the whole
            // stream as one token; an empty file makes next() throw NoSuchElementException, which
            // the catch below does not cover.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // A category name with no array in the file makes getJSONArray throw JSONException, as
            // does an entry lacking "name" or "link".
            JSONArray list = new JSONObject(json).getJSONArray(getIntent().getStringExtra("exam"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject tune = list.getJSONObject(i);
                tunes.add(new Bhavil_UpcomingDatesData(tune.getString("name"), tune.getString("link")));
            }
        } catch (IOException | JSONException e) {
            // Rethrowing unchecked makes onCreate fail outright instead of showing an empty list.
            throw new IllegalStateException("tunes.json", e);
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Bhavil_ListringtoneAdapter(this, tunes));
        setContentView(recyclerView);
    }
}
