/*
 * Builds the more-apps page by reading a JSON array from an asset file and splitting each object's
 * NAME, PKG and ICON into three parallel static arrays. It shows these in a three-column
 * RecyclerView through AppGridAdapter. The arrays are public statics, so each new view replaces
 * whatever an earlier one loaded. The all-apps button gets an AllAppsClickListener, which launches
 * through this fragment.
 */
package com.zennotec.loveHotRomance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MoreAppsFragment extends androidx.fragment.app.Fragment {

    public static String[] appNames;
    public static String[] appIcons;
    public static String[] appPackages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.moreapp, container,
                false);
        // Any failure while opening, parsing or casting the asset is caught and printed. The
        // inflated layout is still returned, but then it has no adapter and no button listener.
        try (InputStream jsonStream = getActivity().getAssets()
                    .open("apppromodetail/apppromodtlfile.txt")) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(jsonStream));
            org.json.simple.parser.JSONParser parser = new org.json.simple.parser.JSONParser();
            org.json.simple.JSONArray result = (org.json.simple.JSONArray) parser
                    .parse(reader);
            // All three arrays are sized from the JSON array, so an empty array gives an empty
            // grid; a key missing from an object leaves null at that index.
            appNames = new String[result.size()];
            appIcons = new String[result.size()];
            appPackages = new String[result.size()];

            for (int i = 0; i < result.size(); i++) {
                org.json.simple.JSONObject map = (org.json.simple.JSONObject) result.get(i);
                appNames[i] = (String) map.get("NAME");
                appPackages[i] = (String) map.get("PKG");
                appIcons[i] = (String) map.get("ICON");
            }
            RecyclerView rv = rootView.findViewById(R.id.recyclerView);
            // The grid has 3 spans, vertical orientation and reverseLayout true, so items are
            // laid out from the end.
            GridLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 3, GridLayoutManager.VERTICAL, true);
            rv.setLayoutManager(layoutManager);
            AppGridAdapter gridAdapter =new AppGridAdapter(getContext(), appNames, appIcons, appPackages);
            rv.setAdapter(gridAdapter);
            Button button = rootView.findViewById(R.id.allapp);
            button.setOnClickListener(new AllAppsClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }



}
