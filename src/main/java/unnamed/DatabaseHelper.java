package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyretec.learngreeklanguagefree.activity.ChooseLanguageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The bundled phrase database, copied from the assets on first use. Phrase rows hold the text of
 * every language by column (textColumn is the chosen one), category rows the title of every
 * language (titleColumn).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "phrases.db";

    public final Context context;
    public SQLiteDatabase database;
    public int textColumn = ChooseLanguageActivity.selectedLanguage;
    public int titleColumn = ChooseLanguageActivity.selectedLanguageIndex;
    public TextCrypto crypto = new TextCrypto();
    public String secretKey = "phrases";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the bundled database into the app's databases folder unless it is already there.
     */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // a partial copy would pass for the database on the next start
            file.delete();
            throw e;
        }
    }

    public void open() throws SQLException {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The raw resource id of a sound, 0 when there is none.
     */
    public int resolveAudio(String name, Context context) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    /**
     * The phrases of one category, each read as the phrase list reads its rows.
     */
    public ArrayList<Phrase> getPhrasesByCategory(Context context, int category) {
        ArrayList<Phrase> phrases = new ArrayList<>();
        try {
            open();
            Cursor cursor = database.rawQuery("select * from phrase where category = ?", new String[]{String.valueOf(category)});
            while (cursor.moveToNext()) {
                String key = crypto.deriveKey(secretKey);
                String text = cursor.getString(textColumn);
                // the English and Greek columns are stored encrypted
                if (textColumn == 4 || textColumn == 5) {
                    text = crypto.decrypt(text, key);
                }
                try {
                    phrases.add(new Phrase(cursor.getInt(0), cursor.getInt(2), text, crypto.decrypt(cursor.getString(5), key), resolveAudio(crypto.prepare(cursor.getString(3)), context), false, cursor.getInt(1), crypto.decrypt(cursor.getString(6), key)));
                } catch (Exception e) {
                    Log.v("", "Error!" + e.toString());
                    phrases.add(new Phrase());
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            close();
        }
        return phrases;
    }

    /**
     * The 25 category titles in the chosen language, in category order.
     */
    public ArrayList<String> getCategoryNames() {
        ArrayList<String> names = new ArrayList<>();
        try {
            open();
            Cursor cursor = database.rawQuery("select * from category order by id", null);
            while (cursor.moveToNext()) {
                names.add(cursor.getString(titleColumn));
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            close();
        }
        return names;
    }
}
