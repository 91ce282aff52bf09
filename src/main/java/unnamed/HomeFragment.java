/*
 * Builds the home screen grid and routes taps on it. onCreateView fills one item list with fixed
 * entries, then one entry per row of the local category table, then more fixed entries, and binds
 * the list to the grid through HomeAdapter. It also starts the ads settings manager's one-time
 * initialization and loads an interstitial ad into a shared field, which the click listener shows
 * before opening the quiz, listen or category screens on every third tap while the network is up.
 * Item ids, not grid positions, decide where a tap goes. The column count is recomputed on resume
 * and on configuration change.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyretec.learngreeklanguagefree.R;
import com.cyretec.learngreeklanguagefree.activity.ArrangeActivity;
import com.cyretec.learngreeklanguagefree.activity.ChooseLanguageActivity;
import com.cyretec.learngreeklanguagefree.activity.ListenActivity;
import com.cyretec.learngreeklanguagefree.activity.MainActivity;
import com.cyretec.learngreeklanguagefree.activity.QuizActivity;
import com.cyretec.learngreeklanguagefree.activity.TalkActivity;
import com.cyretec.learngreeklanguagefree.activity.ViActivity;

import java.io.IOException;
import java.util.ArrayList;

public class HomeFragment extends Fragment {
    /**
     * Assigned in onCreateView; updateGridColumns sets its column count.
     */
    public GridView gridView;
    /**
     * Display order of grid entries; taps look up the tapped item's id and name by position in
     * adapter.items.
     */
    public ArrayList<HomeItem> items;
    public HomeAdapter adapter;
    /**
     * Rows read from the category table in cursor order; each becomes one grid item between the
     * two groups of fixed entries.
     */
    public ArrayList<CategoryItem>  categories;
    /**
     * Static, so the count is shared by every HomeFragment instance and survives fragment
     * recreation; every tap increments it, including taps that open the store or share.
     */
    public static int clickCount;
    /**
     * Replaced with a new request on each loadInterstitialAd call.
     */
    public AdRequest adRequest;
    /**
     * Null while no ad is ready: set by onAdLoaded, cleared on load failure, after dismissal and
     * after a failed show.
     */
    public InterstitialAd interstitialAd;
    /**
     * Builds the whole item list on the calling thread, including both database reads, before
     * returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        Context context = requireContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try {
            // A failed database setup only prints the stack trace, so the view is still built and
            // the category query below still runs.
            dbHelper.createDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        gridView = v.findViewById(R.id.gvHome);
        //List Item add
        items = new ArrayList<>();
        // Ids 90, 91, 199, 200 and 92, and the fixed ids added after the loop, are matched in
        // onItemClick before the category fallback, so a category row using one of these ids would
        // be routed as that fixed entry.
        items.add(new HomeItem(90,"Quiz Test",getString(R.string.txt_quiz_test),R.drawable.logo_quiz_test));
        items.add(new HomeItem(91,"Listen Test",getString(R.string.txt_listen_test),R.drawable.logo_listen));
        items.add(new HomeItem(199,"Complete Sentences",getString(R.string.txt_complete_sentence),R.drawable.ic_complete_word));
        items.add(new HomeItem(200,"Pronunciation Test",getString(R.string.txt_pronunciation_test),R.drawable.ic_pronunciation));
        items.add(new HomeItem(92,"More App",getString(R.string.txt_more_app),R.drawable.logo_google_play));
        DatabaseHelper dbCategory = new DatabaseHelper(context);
        ArrayList<CategoryItem> categoryList = new ArrayList<>();
        try {
            dbCategory.open();
            // Columns are read by index: 3 is the id, 4 the name and 2 the icon name, while the
            // title index comes from the helper's titleColumn field.
            Cursor cursor = dbCategory.database.rawQuery("select * from category", null);
            while (cursor.moveToNext()) {
                int idC = cursor.getInt(3);
                String mCategoryName = cursor.getString(4);
                String mCategoryTitle = cursor.getString(dbCategory.titleColumn);
                String mCategoryIcon = cursor.getString(2);
                categoryList.add(new CategoryItem(idC, mCategoryName, mCategoryTitle, mCategoryIcon));
            }
            // The cursor is closed on the normal path; the finally block closes the helper whether
            // or not the query threw.
            cursor.close();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } finally {
            dbCategory.close();
        }
        categories = categoryList;
        for (int i = 0; i<categories.size();i++){
            int id = categories.get(i).id;
            String category_eng = categories.get(i).name;
            String category_title= categories.get(i).title;
            String category_icon = categories.get(i).icon;
            // Resolves the icon name stored in the row to a drawable resource id in this package;
            // getIdentifier returns 0 when no drawable has that name.
            int idIc = context.getResources().getIdentifier(category_icon,"drawable", context.getPackageName());
            items.add(new HomeItem(id,category_eng,category_title,idIc));
        }
        // Ids 98 and 99 have no branch of their own in onItemClick, so they reach the category
        // path and open ViActivity with that id.
        items.add(new HomeItem(98,"Favorites",getString(R.string.txt_favorites),R.drawable.ic_favorites));
        items.add(new HomeItem(99,"Search",getString(R.string.txt_search),R.drawable.ic_searching));
        items.add(new HomeItem(100,"More App",getString(R.string.txt_more_app),R.drawable.ic_more));
        items.add(new HomeItem(101,"Share App",getString(R.string.txt_share_app),R.drawable.ic_sharing));
        items.add(new HomeItem(97,"Rate App",getString(R.string.txt_rate_app),R.drawable.ic_rating));
        items.add(new HomeItem(198,"Settings",getString(R.string.txt_settings),R.drawable.icon_settings));
        adapter = new HomeAdapter(items, getActivity());
        adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        Context conAds = getContext();
        // No-op listener; the manager still needs one to queue for the caller that starts or joins
        // initialization.
        InitListener initListener = new InitListener() {
            @Override
            public void onInitialized(InitStatus status) {
            }
        };
        AdsSettingManager manager = AdsSettingManager.getInstance();
        // Only the first caller starts the initialization; later callers are queued
        boolean startInit = false;
        synchronized (manager.stateLock) {
            // Three cases under stateLock: join a running initialization, start a new one, or,
            // when it has already finished, only call getStatus.
            if (manager.initializing) {
                manager.listeners.add(initListener);
            } else if (!manager.initialized) {
                manager.initializing = true;
                manager.listeners.add(initListener);
                startInit = true;
            } else {
                manager.getStatus();
            }
        }
        // Only the caller that set initializing continues; the connection work runs after
        // stateLock is released, under serviceLock instead.
        if (startInit) {
            // getContext() returns null when the fragment is not attached to a host.
            if (conAds == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (manager.serviceLock) {
                try {
                    // A RemoteException from connecting or registering is logged, and flag setup
                    // and initialization still run below.
                    manager.connect(conAds);
                    manager.service.addInitCallback(new InitStatusCallback(manager));
                    manager.service.setAdapterFactory(new AdapterFactory());
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are set up from the context before the two flag reads that choose the
                // thread.
                AdFlags.init(conAds);
                // The background executor needs both bgThreadInit and BACKGROUND_INIT true;
                // otherwise executorInit with BACKGROUND_INIT selects the serial executor, and the
                // last branch runs initialization synchronously on the main thread that called
                // onCreateView.
                if ((Boolean) InitFlags.bgThreadInit.value()
                        && (Boolean) FlagStore.instance.reader.read(AdFlags.BACKGROUND_INIT)) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new BackgroundInitTask(manager, conAds));
                } else if ((Boolean) InitFlags.executorInit.value()
                        && (Boolean) FlagStore.instance.reader.read(AdFlags.BACKGROUND_INIT)) {
                    AdExecutors.serial.execute(new ExecutorInitTask(manager, conAds));
                } else {
                    AdLog.info("Initializing on calling thread");
                    manager.runInitialization(conAds);
                }
            }
        }
        // Starts the first interstitial load so an ad can be ready by the third tap.
        loadInterstitialAd();
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Recomputed here and on configuration change because the column count depends on the
        // current display width, for example after rotation.
        updateGridColumns(getActivity(), gridView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridColumns(getActivity(), gridView);
    }
    /**
     * Starts an asynchronous load; interstitialAd changes only later in the callback, so callers
     * cannot expect an ad on return. Called on view creation, when a due ad was not ready, and
     * after an ad is dismissed.
     */
    public final void loadInterstitialAd(){
        // Create a new adRequest
        adRequest = new AdRequest(new AdRequest.Builder());
        // Perform the loading of an interstitial ad and override on AdLoaded and on AdFailedToLoad
        InterstitialAd.load(getContext(), getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load leaves the field null, so the next due tap opens its screen
                // directly and starts another load.
                Log.d("ContentValues",adError.toString());
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The loaded ad is kept until it is dismissed or fails to show.
                interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }
    /**
     * Fits as many entries of entry size plus spacing as the display width allows after one
     * leading spacing. Example: width 1080, entry 300, spacing 20 gives (1080 - 20) / 320 = 3;
     * width 720 gives 700 / 320 = 2, which the rule below raises to 3.
     */
    public void updateGridColumns(Context context, GridView gridView) {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int entrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int count = (windowManager.getDefaultDisplay().getWidth() - entrySpacing) / (entrySize + entrySpacing);
        // Two columns or fewer fall back to three
        if (count <= 2) {
            count = 3;
        }
        gridView.setNumColumns(count);
    }

    /**
     * Routes a tap by the tapped item's id, checked in this order: 198, 199, 200, 92 or 100, 97,
     * 101, 90, 91, then any other id as a category. Branches that return early skip the shared
     * startActivity and transition at the end.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Incremented before any check, so starting from zero the third tap is the first with
            // clickCount % 3 == 0.
            clickCount++;
            int idCategory = adapter.items.get(i).id;
            String nameItem = adapter.items.get(i).name;
            Intent intent = null;
            // Settings opens the language chooser with FROM_MAIN set to 1.
            if (idCategory == 198) {
                intent = new Intent(getActivity().getApplicationContext(), ChooseLanguageActivity.class);
                intent.putExtra("FROM_MAIN", 1);
            } else {
                if (idCategory == 199) {
                    intent = new Intent(getActivity().getApplicationContext(), ArrangeActivity.class);
                } else {
                    if (idCategory == 200){
                        intent = new Intent(getActivity().getApplicationContext(),TalkActivity.class);
                    } else {
                        // Both store entries open the publisher search page and return without the
                        // transition animation.
                        if((idCategory == 92)||(idCategory==100)){
                            openPublisherPage(HomeFragment.this);
                            return;
                        } else {
                            if (idCategory == 97) {
                                // Opens this package's store page through the market scheme; if no
                                // app handles it, startActivity throws ActivityNotFoundException
                                // and a toast is shown instead.
                                Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(getContext().getApplicationContext(), "Unable to find market app", Toast.LENGTH_SHORT).show();
                                }
                                return;
                            } else {
                                if (idCategory == 101) {
                                    // Sharing is handed to MainActivity.shareApp with this
                                    // fragment's context.
                                    MainActivity mainActivity = new MainActivity();
                                    mainActivity.shareApp(getContext());
                                    return;
                                } else {
                                    if (idCategory == 90) {
                                        // An ad is due only when the network is up and the count
                                        // is a multiple of 3; otherwise the intent falls through
                                        // to the shared start and transition below.
                                        if ((NetworkUtils.isNetworkAvailable(getContext())) && (clickCount % 3 == 0)) {
                                            // Due but no ad ready: a load is started for a later
                                            // tap and the quiz opens at once, without the
                                            // transition.
                                            if (interstitialAd == null) {
                                                loadInterstitialAd();
                                                startActivity(new Intent(getActivity().getApplicationContext(), QuizActivity.class));
                                            } else {
                                                // With an ad ready, the quiz is opened only from the
                                                // content callback, after the ad is dismissed or
                                                // fails to show.
                                                interstitialAd.show(getActivity());
                                                interstitialAd.setContentCallback(new FullScreenCallback() {
                                                    @Override
                                                    public void onClicked() {
                                                        Log.d("ContentValues", "Ad was clicked.");
                                                    }

                                                    // Dismissal clears the used ad, starts loading the
                                                    // next one, then opens the quiz with the transition.
                                                    @Override
                                                    public void onDismissed() {
                                                        Log.d("ContentValues", "Ad dismissed fullscreen content.");
                                                        interstitialAd = null;
                                                        loadInterstitialAd();
                                                        Intent intent = new Intent(getActivity().getApplicationContext(), QuizActivity.class);
                                                        startActivity(intent);
                                                        getActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit);
                                                    }

                                                    // A failed show clears the ad without starting a new
                                                    // load; the next due tap then finds it null and
                                                    // loads again.
                                                    @Override
                                                    public void onShowFailed(AdShowError adError) {
                                                        Log.e("ContentValues", "Ad failed to show fullscreen content.");
                                                        interstitialAd = null;
                                                        startActivity(new Intent(getActivity().getApplicationContext(), QuizActivity.class));
                                                    }

                                                    @Override
                                                    public void onImpression() {
                                                        Log.d("ContentValues", "Ad recorded an impression.");
                                                    }

                                                    @Override
                                                    public void onShown() {
                                                        Log.d("ContentValues", "Ad showed fullscreen content.");
                                                    }
                                                });
                                            }
                                            return;
                                        } else {
                                            intent = new Intent(getActivity().getApplicationContext(), QuizActivity.class);
                                        }
                                    } else {
                                        if (idCategory == 91) {
                                            // Same ad gate as the quiz branch, targeting
                                            // ListenActivity.
                                            if ((NetworkUtils.isNetworkAvailable(getContext())) && (clickCount % 3 == 0)) {
                                                if (interstitialAd == null) {
                                                    loadInterstitialAd();
                                                    startActivity(new Intent(getActivity().getApplicationContext(), ListenActivity.class));
                                                } else {
                                                    interstitialAd.show(getActivity());
                                                    interstitialAd.setContentCallback(new FullScreenCallback() {
                                                        @Override
                                                        public void onClicked() {
                                                            Log.d("ContentValues", "Ad was clicked.");
                                                        }

                                                        @Override
                                                        public void onDismissed() {
                                                            Log.d("ContentValues", "Ad dismissed fullscreen content.");
                                                            interstitialAd = null;
                                                            loadInterstitialAd();
                                                            Intent intent = new Intent(getActivity().getApplicationContext(), ListenActivity.class);
                                                            startActivity(intent);
                                                            getActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit);
                                                        }

                                                        @Override
                                                        public void onShowFailed(AdShowError adError) {
                                                            Log.e("ContentValues", "Ad failed to show fullscreen content.");
                                                            interstitialAd = null;
                                                            startActivity(new Intent(getActivity().getApplicationContext(), ListenActivity.class));
                                                        }

                                                        @Override
                                                        public void onImpression() {
                                                            Log.d("ContentValues", "Ad recorded an impression.");
                                                        }

                                                        @Override
                                                        public void onShown() {
                                                            Log.d("ContentValues", "Ad showed fullscreen content.");
                                                        }
                                                    });
                                                }
                                                return;
                                            } else {
                                                intent = new Intent(getActivity().getApplicationContext(), ListenActivity.class);
                                            }
                                        } else {
                                            // Fallback for every remaining id: the same ad gate,
                                            // then ViActivity with the category id and item name
                                            // as extras.
                                            if ((NetworkUtils.isNetworkAvailable(getContext())) && (clickCount % 3 == 0)) {
                                                if (interstitialAd == null) {
                                                    loadInterstitialAd();
                                                    startActivity(new Intent(getActivity().getApplicationContext(), ViActivity.class).putExtra("ID_CATEGORY", idCategory).putExtra("NAME_ITEM", nameItem));
                                                } else {
                                                    interstitialAd.show(getActivity());
                                                    interstitialAd.setContentCallback(new FullScreenCallback() {
                                                        @Override
                                                        public void onClicked() {
                                                            Log.d("ContentValues", "Ad was clicked.");
                                                        }

                                                        // Same dismissal order as the quiz branch, with the
                                                        // category extras put on a new intent.
                                                        @Override
                                                        public void onDismissed() {
                                                            Log.d("ContentValues", "Ad dismissed fullscreen content.");
                                                            interstitialAd = null;
                                                            loadInterstitialAd();
                                                            Intent intent = new Intent(getActivity().getApplicationContext(), ViActivity.class);
                                                            intent.putExtra("ID_CATEGORY",idCategory);
                                                            intent.putExtra("NAME_ITEM",nameItem);
                                                            startActivity(intent);
                                                            getActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit);
                                                        }

                                                        @Override
                                                        public void onShowFailed(AdShowError adError) {
                                                            Log.e("ContentValues", "Ad failed to show fullscreen content.");
                                                            interstitialAd = null;
                                                            startActivity(new Intent(getActivity().getApplicationContext(), ViActivity.class).putExtra("ID_CATEGORY", idCategory).putExtra("NAME_ITEM", nameItem));
                                                        }

                                                        @Override
                                                        public void onImpression() {
                                                            Log.d("ContentValues", "Ad recorded an impression.");
                                                        }

                                                        @Override
                                                        public void onShown() {
                                                            Log.d("ContentValues", "Ad showed fullscreen content.");
                                                        }
                                                    });
                                                }
                                                return;
                                            } else {
                                                // Without a due ad the category screen opens
                                                // directly and returns, so unlike quiz and listen it
                                                // skips the shared transition animation.
                                                intent = new Intent(getActivity().getApplicationContext(), ViActivity.class);
                                                intent.putExtra("ID_CATEGORY",idCategory);
                                                intent.putExtra("NAME_ITEM",nameItem);
                                                startActivity(intent);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only by settings, sentence arranging, pronunciation, and by quiz or listen
            // when no ad was due.
            startActivity(intent);
            //Animation run when change activity
            getActivity().overridePendingTransition(R.anim.trans_enter,R.anim.trans_exit);
        }
    };
    /**
     * Static helper that takes the fragment explicitly; it opens the store search for the
     * publisher and shows a toast when no app can handle the market link.
     */
    public static void openPublisherPage(HomeFragment fragment) {
            Uri uri = Uri.parse("market://search?q=pub:DemoStudio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                fragment.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity().getApplicationContext(), "Unable to find market app", Toast.LENGTH_SHORT).show();
            }
    }
}
