package com.zennotec.loveHotRomance;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;

import com.zennotec.loveHotRomance.model.SmsMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages through a list of messages with one SmsBodyFragment per position. getItem packs the
 * message text and its position into the fragment's arguments. It also records the fragment in a
 * map keyed by position, which getFragmentAt reads back.
 */
public class SmsPagerAdapter extends FragmentPagerAdapter {

    ArrayList<SmsMessage> messages = new ArrayList<>();
    Map<Integer,androidx.fragment.app.Fragment> fragments = new HashMap<>();

    public SmsPagerAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<SmsMessage> messageList) {
        super(fm);
        messages = messageList;
        fragments = new HashMap<>();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position){
        SmsBodyFragment fragment = new SmsBodyFragment();
        int count = messages.size();
        Bundle b = new Bundle();
        b.putInt("count", position);
        // This label is zero-based, unlike the action bar subtitle: position 2 of 10 messages
        // gives "2/10".
        b.putString("section_number", position + "/" + count);
        b.putString("sms_body", messages.get(position).getText());
        fragment.setArguments(b);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount(){
        return messages.size();
    }

    /**
     * Returns null for a position whose fragment getItem has not created yet. Each later getItem
     * call replaces the entry.
     */
    public androidx.fragment.app.Fragment getFragmentAt(int position){
        return fragments.get(position);
    }

}
