package com.zennotec.loveHotRomance;

import android.os.Bundle;

import b.k.a.A;

import com.zennotec.loveHotRomance.model.SmsMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each message gets its own fragment page, and created fragments are remembered by position.
 */
public class SmsPagerAdapter extends A {

    ArrayList<SmsMessage> messages = new ArrayList<>();
    Map<Integer,b.k.a.g> fragments = new HashMap<>();

    public SmsPagerAdapter(b.k.a.n fm, ArrayList<SmsMessage> messageList) {
        super(fm);
        messages = messageList;
        fragments = new HashMap<>();
    }

    @Override
    public b.k.a.g b(int position){
        SmsBodyFragment fragment = new SmsBodyFragment();
        int count = messages.size();
        Bundle b = new Bundle();
        b.putInt("count", position - 1);
        // The section number is zero-based: the first of 5 messages reads "0/5".
        b.putString("section_number", position + "/" + count);
        b.putString("sms_body", messages.get(position).getText());
        fragment.m(b);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int a(){
        return messages.size();
    }

    /**
     * Returns null for a position whose fragment b(int) has not created yet. Each later b(int)
     * call replaces the entry.
     */
    public b.k.a.g getFragmentAt(int position){
        return fragments.get(position);
    }

}
