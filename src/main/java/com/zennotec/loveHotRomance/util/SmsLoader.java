/*
 * Static helpers that read favourites from PrefsManager, and categories and messages from JSON
 * files. Category data comes from the category.txt asset, a JSON array of objects with ID, Name
 * and Link keys; message files are JSON arrays of objects with an SMS key. Read and parse errors
 * are printed, and the helpers return whatever they collected, often an empty list or map.
 */
package com.zennotec.loveHotRomance.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import zennotec.utilitylib.ReaderUtil;
import zennotec.utilitylib.TextUtil;
import com.zennotec.loveHotRomance.db.PrefsManager;
import com.zennotec.loveHotRomance.model.FavoriteSms;
import com.zennotec.loveHotRomance.model.SmsMessage;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  SmsLoader
{
    /**
     * Returns the FavoriteSms list from PrefsManager itself, or an empty list.
     */
    public static ArrayList getFavoriteSmsList(Activity our_activity, Context our_context) {

        ArrayList smsMessages = new ArrayList();

            ArrayList favorites=new ArrayList();
            ArrayList messages = PrefsManager.getInstance().getAllMessages();
            // A null result fails the instanceof test, leaving the empty list, so the loop and
            // callers see zero favourites.
            if(messages instanceof  ArrayList)
            {
                favorites = messages;
            }

            for (int i=0; i<favorites.size(); i++)
            {
                String smsText = ((FavoriteSms)favorites.get(i)).getMessage();

                SmsMessage sms = new SmsMessage();
                sms.setText(smsText);
                smsMessages.add(sms);
            }


        return favorites;
    }

    public static List<String> loadCategoryNames(Activity activity)
    {
        org.json.simple.parser.JSONParser parser = new org.json.simple.parser.JSONParser();
        List<String> category_names = new ArrayList<String>();
        // try-with-resources closes the reader however the block ends.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("category.txt")))) {
            ArrayList data = (org.json.simple.JSONArray) parser.parse(reader);

            for(int index = 0; index < data.size(); index++ )
            {
                // An object without a Name key adds null, keeping names aligned with array
                // positions.
                String name = (String)((org.json.simple.JSONObject)data.get(index)).get("Name");
                category_names.add(name);
            }
        }
        catch(FileNotFoundException fnfe)
        {
            fnfe.printStackTrace();
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
        catch(org.json.simple.parser.ParseException cpce)
        {
            cpce.printStackTrace();
        }
        return category_names;
    }

    /**
     * Maps each favourite's exact text to its category id; if two favourites both read Hi, in
     * categories 3 and 5, the later one wins and Hi maps to 5.
     */
    public static Map<String, Integer> getFavoriteIndex()
    {
        ArrayList favorites=new ArrayList();
        Map<String,Integer> index = new HashMap<>();

            ArrayList messages=PrefsManager.getInstance().getAllMessages();
            if(messages instanceof  ArrayList)
            {
                favorites = messages;
            }
            for (int i=0; i<favorites.size(); i++)
            {
                int cat_id = ((FavoriteSms)favorites.get(i)).getCategoryId();
                String smsText = ((FavoriteSms)favorites.get(i)).getMessage();
                index.put(smsText,cat_id);
            }

        return index;
    }

    public  static Map<String, String> loadCategoryById(Activity activity, String our_category_id)
    {
        org.json.simple.parser.JSONParser parser = new org.json.simple.parser.JSONParser();
        Map<String, String> link_name = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("category.txt"))))
        {
            ArrayList data = (org.json.simple.JSONArray) parser.parse(reader);

            for(int index = 0; index < data.size(); index++ )
            {
                HashMap record = (org.json.simple.JSONObject)data.get(index);
                // IDs are compared as strings, so only an ID written as a JSON string can match;
                // json-simple turns a bare number into a Long.
                String category_id = (String)record.get("ID");

                // Every match overwrites NAME and LINK, so the last matching record wins; no match
                // leaves the map empty.
                if(our_category_id.equals(category_id))
                {
                    String name = (String)record.get("Name");
                    String link = (String)record.get("Link");

                    link_name.put("NAME",name);
                    link_name.put("LINK",link);
                }
            }
        }
        catch(FileNotFoundException fnfe)
        {
            fnfe.printStackTrace();
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
        catch(org.json.simple.parser.ParseException cpce)
        {
            cpce.printStackTrace();
        }
        return link_name;
    }

    public static void showToast(Context context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isFavorite(List<SmsMessage> smsMessages, int position)
    {
        Boolean isFavorite = false;

        // Reloads every favourite from PrefsManager on each call; keys are case-sensitive, unlike
        // the adapter's case-insensitive match.
        Map<String, Integer> favorites = SmsLoader.getFavoriteIndex();
        if(smsMessages!=null && smsMessages.size()>0) {
            // position must be a valid index whenever the list is non-empty.
            isFavorite = favorites.containsKey(smsMessages.get(position).getText());
        }
        else
        {
            isFavorite=false;
        }

        return isFavorite;
    }


    public static int countFavorites()
    {
        int count=0;
        ArrayList favorites=new ArrayList();
        ArrayList messages=PrefsManager.getInstance().getAllMessages();
        // Null from getAllMessages gives a count of 0.
        if(messages instanceof  ArrayList)
         {
             favorites = messages;
            count = favorites.size();
          }
        return count;
    }

    public static ArrayList<SmsMessage> loadSmsByCategory(Activity current_activity, String category_link) {
        ArrayList<SmsMessage> smsMessage = new ArrayList<>();

        // ReaderUtil opens category_link, and json-simple parses the whole array before the loop,
        // so a parse error returns an empty list.
        try (BufferedReader bufferedReader = ReaderUtil.openReader(current_activity,category_link)) {

            ArrayList arrayList = (org.json.simple.JSONArray)new org.json.simple.parser.JSONParser().parse(bufferedReader);

            for(int index = 0; index < arrayList.size(); index++ )
            {
                String message = (String)((org.json.simple.JSONObject)arrayList.get(index)).get("SMS");
                message = TextUtil.normalize(message);
                SmsMessage sms = new SmsMessage();
                sms.setText(message);
                smsMessage.add(sms);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            // Any other failure is caught here as well, such as an element that is not an object;
            // messages added before it are kept.
            e.printStackTrace();
        }

        return smsMessage;
    }
}
