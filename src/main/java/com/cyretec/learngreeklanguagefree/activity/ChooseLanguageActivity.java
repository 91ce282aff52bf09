/*
 * Lets the user pick the app language from a fixed list of 28 entries, and goes straight to
 * MainActivity when a saved language matches one of them. onCreate prepares the database, builds
 * the list, wires the flag and next buttons, and builds a dialog whose list uses
 * itemClickListener. applyLanguage writes the chosen code to the Settings preferences, and the
 * entry's id and index are kept in the static fields selectedLanguage and selectedLanguageIndex.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretec.learngreeklanguagefree.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.DatabaseHelper;
import unnamed.FlagClickListener;
import unnamed.Language;
import unnamed.LanguageAdapter;
import unnamed.NextClickListener;

public class ChooseLanguageActivity extends AppCompatActivity {

    public ArrayList<Language> languages;
    public ImageView countryImage, nextImage;
    /**
     * Read from the FROM_MAIN extra; a value of 1 keeps this screen open even when a saved
     * language matches, while a missing key reads as 0.
     */
    public int fromMainActivity = 0;

    public AlertDialog languageDialog;
    public AlertDialog.Builder dialogBuilder;
    public LanguageAdapter languageAdapter;
    /**
     * Static so other screens can read the choice; both default to 4, the numbers given in the
     * English entry.
     */
    public static int selectedLanguage = 4;
    public static int selectedLanguageIndex = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        DatabaseHelper databaseHelper = new DatabaseHelper(ChooseLanguageActivity.this);
        // A failure to create the database is only printed, and setup carries on.
        try{
            databaseHelper.createDatabase();

        } catch (IOException ex){
            ex.printStackTrace();
        }

        // Each entry holds a numeric id and index, a display name, the locale code matched against
        // the saved setting, and a flag drawable.
        languages = new ArrayList<Language>();
        languages.add(new Language(4, "English", "en", 4, R.drawable.co_united_kingdom));
        languages.add(new Language(5, "Greek", "el", 24, R.drawable.co_greece));
        languages.add(new Language(13, "Arabic", "ar", 12, R.drawable.co_saudi_arabia));
        languages.add(new Language(21, "Bengali", "bn", 20, R.drawable.co_bangladesh));
        languages.add(new Language(28, "Belarusian", "be", 27, R.drawable.co_belarus));
        languages.add(new Language(10, "Chinese", "zh", 9, R.drawable.co_china));
        languages.add(new Language(29, "Czech", "cs", 28, R.drawable.co_czech));
        languages.add(new Language(30, "Danish", "da", 29, R.drawable.co_denmark));
        languages.add(new Language(24, "Dutch", "nl", 23, R.drawable.co_netherlands));
        languages.add(new Language(17, "French", "fr", 16, R.drawable.co_france));
        languages.add(new Language(16, "German", "de", 15, R.drawable.co_germany));
        languages.add(new Language(26, "Hebrew", "he", 25, R.drawable.co_israel));
        languages.add(new Language(14, "Hindi", "hi", 13, R.drawable.co_india));
        languages.add(new Language(12, "Indonesian", "id", 11, R.drawable.co_indonesia));
        languages.add(new Language(18, "Italian", "it", 17, R.drawable.co_italy));
        languages.add(new Language(9, "Japanese", "ja", 8, R.drawable.co_japan));
        languages.add(new Language(8, "Korean", "ko", 7, R.drawable.co_korea_south));
        languages.add(new Language(23, "Polish", "pl", 22, R.drawable.co_poland));
        languages.add(new Language(19, "Portuguese", "pt", 18, R.drawable.co_portugal));
        languages.add(new Language(31, "Romanian", "ro", 30, R.drawable.co_romania));
        languages.add(new Language(20, "Russian", "ru", 19, R.drawable.co_russia));
        languages.add(new Language(25, "Spanish", "es", 5, R.drawable.co_spain));
        languages.add(new Language(32, "Swedish", "sv", 31, R.drawable.co_sweden));
        languages.add(new Language(11, "Thai", "th", 10, R.drawable.co_thailand));
        languages.add(new Language(22, "Turkish", "tr", 21, R.drawable.co_turkey));
        languages.add(new Language(15, "Urdu", "ur", 14, R.drawable.co_pakistan));
        languages.add(new Language(27, "Ukrainian", "uk", 26, R.drawable.co_ukraine));
        languages.add(new Language(7, "Vietnamese", "vi", 6, R.drawable.co_vietnam));
        // Retrieve language status

        fromMainActivity = getIntent().getExtras().getInt("FROM_MAIN");

        countryImage = findViewById(R.id.imgCountry);
        nextImage = findViewById(R.id.btnNextActivity);

        // Event Click
        countryImage.setOnClickListener(new FlagClickListener(this));
        nextImage.setOnClickListener(new NextClickListener(this));
        //Popup DialogBox
        View view = LayoutInflater.from(this).inflate(R.layout.custom_choose_language, null);
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        // The dialog is built once here and dismissed by itemClickListener after a pick.
        languageDialog = dialogBuilder.create();

        ListView languageListView = view.findViewById(R.id.listLanguage);
        languageAdapter = new LanguageAdapter(languages, this);
        languageAdapter.notifyDataSetChanged();
        languageListView.setAdapter(languageAdapter);
        // itemClickListener is set by a field initializer, so it already exists when it is
        // attached here.
        languageListView.setOnItemClickListener(itemClickListener);

        // language settings
        String languageToLoad = getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("app_language", "");
        // When nothing is stored yet, the empty value makes a Locale with an empty code and is
        // saved back; no entry matches it, so the screen stays up.
        applyLanguage(languageToLoad);

        String languageUseForCountry = getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("app_language", "");
        applyLanguage(languageUseForCountry);
        // A saved code such as el shows the Greek flag and loads the Greek entry's id and index;
        // unless FROM_MAIN was 1, MainActivity is started and this screen finished.
        for (Language language : languages) {
            if (language.code.equals(languageUseForCountry)) {
                countryImage.setImageResource(language.flag);
                selectedLanguage = language.id;
                selectedLanguageIndex = language.index;
                if (fromMainActivity == 1) continue;
                else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }

            }
        }
    }
    // Apply user choose language
    public final void applyLanguage(String language) {
        // Makes the code the default locale, pushes it into the base context's resource
        // configuration and saves it under app_language, where onCreate reads it on the next
        // launch; apply writes the value in the background.
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        editor.putString("app_language", language);
        editor.apply();
    }


    // Function for emit event when user click on Item
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Get info from view
            int languageId = languageAdapter.languages.get(position).id;
            int indexLanguage = languageAdapter.languages.get(position).index;
            String name = languageAdapter.languages.get(position).name;
            String language = languageAdapter.languages.get(position).code;
            int flagIcon = languageAdapter.languages.get(position).flag;
            // Set current flag
            countryImage.setImageResource(flagIcon);
            // Apply the chosen language
            applyLanguage(language);
            selectedLanguage = languageId;
            selectedLanguageIndex = indexLanguage;
            languageDialog.dismiss();

        }
    };
}
