/*
 * Builds the category menu. onCreateView inflates the layout, keeps any consent bundle from the
 * arguments and fills a scroll area with rows of two buttons read from a JSON asset. Each button
 * carries its category ID as its tag. A tap opens the message list screen with that ID, shuffling
 * turned on and the consent bundle.
 */
package com.zennotec.loveHotRomance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CategoryFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

	Button	firstButton	= null;
	Button	secondButton	= null;
	/**
	 * Null when the fragment has no arguments; it is passed on unchanged in every list intent.
	 */
	Bundle	consentInfo;
	
	private void  addCategoryButtons(LayoutInflater inflater, View v)
	{
		
		org.json.simple.parser.JSONParser p = new org.json.simple.parser.JSONParser();

		ArrayList categories;

		// category.txt must be a JSON array of objects whose ID and Name values are strings.
		// Parsing finishes before any row is added, so a read or parse error is only logged and
		// leaves the area empty.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().getAssets().open(
				"category.txt")))) {
			categories = (org.json.simple.JSONArray) p.parse(reader);

			// Each row holds two category buttons
			for (int i = 0; i < categories.size(); i++) {
				
				View singleRow = inflater.inflate(R.layout.buttons, null);
				firstButton = singleRow.findViewById(R.id.cat_button);
				secondButton = singleRow.findViewById(R.id.cat2_button);
				firstButton.setOnClickListener(this);
				org.json.simple.JSONObject category = (org.json.simple.JSONObject) categories.get(i);
				String tag = (String) category.get("ID");
				firstButton.setTag(tag);
				firstButton.setText((String) category.get("Name"));

				// An odd count leaves the final row with one category; its second button is hidden
				// but still takes up its space.
				if (i + 1 < categories.size()) {
					
					secondButton.setOnClickListener(this);
					category = (org.json.simple.JSONObject) categories.get(i + 1);

					tag = (String) category.get("ID");

					secondButton.setTag(tag);
					secondButton.setText((String) category.get("Name"));

				} else {
					secondButton.setVisibility(View.INVISIBLE);

				}
				LinearLayout ll = singleRow.findViewById(R.id.ll_button);

				((LinearLayout) v.findViewById(R.id.ll_sv_in)).addView(ll);

				// Together with the loop's own i++, i moves by two per row, so five categories
				// give rows starting at 0, 2 and 4.
				i = i + 1;
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (org.json.simple.parser.ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.categoryfragment, container, false);
		
		if(getArguments()!= null)
		{
			consentInfo = getArguments().getBundle("CONSENT_INFO");
		}

		addCategoryButtons(inflater, v);
		return v;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		applog.core.AppLog.log("ContentValues", "onclick() choosesms.j204 viewId: " + view.getId(), 11);
		Intent myIntent = new Intent(getActivity(),
				CustomListViewAndroidExample.class);

		myIntent.putExtra("smstype", view.getTag().toString());
		myIntent.putExtra("isShuffle", true);
		myIntent.putExtra("CONSENT_INFO", consentInfo);
		startActivity(myIntent);

		// firstButton and secondButton hold the buttons of the last row built, so these logs fire
		// only for that row.
		if (view == firstButton) {
			Log.d("ContentValues", "mybutton pressed");
		} else if (view == secondButton) {
			Log.d("ContentValues", "mybutton2 pressed");
		} 

	}
}
