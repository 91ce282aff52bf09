/*
 * Runs the app's main screen: a toolbar with a navigation drawer, a banner ad, a home fragment
 * placed into the fmHome container, and an exit dialog built ahead of time. onCreate must run
 * first, because it creates the exitDialog and adView that onBackPressed and the lifecycle methods
 * use. A back press first closes an open drawer, then shows the exit dialog, and only reaches the
 * default back handling if that dialog is already showing. Drawer and toolbar items either open
 * the store page or send a plain-text share intent.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.cyretec.learngreeklanguagefree.R;

import unnamed.AdRequest;
import unnamed.CancelExitClickListener;
import unnamed.DrawerToggle;
import unnamed.ExitAppClickListener;
import unnamed.HomeFragment;
import unnamed.NetworkUtils;
import unnamed.RateClickListener;

public class MainActivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Static so that shareApp can read it through the class; it stays null until onCreate fills
	 * it.
	 */
	public static String shareText;
	public AdView adView;
	public AlertDialog exitDialog;
	public AlertDialog.Builder exitDialogBuilder;
	
	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			// A second back press while the dialog is up falls through to the default handling
			// instead of showing the dialog again.
			if(exitDialog.isShowing()){
				super.onBackPressed();
			}else{
				exitDialog.show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		getDelegate().setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.app_name);

		// tạo hiệu ứng cho slide side
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		DrawerToggle toggle = new DrawerToggle(this, drawer,
				toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		// sync the toggle indicator with the current drawer state
		toggle.setPosition(toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
		DrawerArrowDrawable icon = toggle.arrowDrawable;
		int description = toggle.drawerLayout.isDrawerOpen(GravityCompat.START)
				? toggle.closeContentDescRes : toggle.openContentDescRes;
		// Setting iconWarningShown after logging means the warning is written at most once per
		// toggle.
		if (!toggle.iconWarningShown && !toggle.delegate.canSetIndicator()) {
			Log.w("ActionBarDrawerToggle",
					"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
			toggle.iconWarningShown = true;
		}
		toggle.delegate.setActionBarUpIndicator(icon, description);
		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setItemIconTintList(null);
		navigationView.setNavigationItemSelectedListener(this);

		// Replaces the literal __PACKAGE_NAME__ placeholder in the share text with this app's
		// package name.
		shareText = getString(R.string.share_app_text).replace(
				"__PACKAGE_NAME__", getPackageName());

		adView = findViewById(R.id.adView);

		AdRequest.Builder builder = new AdRequest.Builder();
	
		AdRequest adRequest = new AdRequest(builder);
		
		// The banner is requested before the network check, so a request is made even when the
		// view stays hidden.
		adView.loadAd(adRequest);
		
		// The banner is requested even when ads are not allowed; visibility is only switched on
		// when a network is connected.
		if (NetworkUtils.isNetworkAvailable(this)) {
			// Có quảng cáo
			adView.setVisibility(View.VISIBLE);
		}

		// chuyển fragment qua lớp home
		HomeFragment fmHome = new HomeFragment();
		// Uses replace, so any fragment already in the fmHome container is swapped out and only
		// one home fragment shows.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fmHome, fmHome, null)
				.commit();
		
		View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_exit,
				null);
		// The dialog is built once here and reused on every back press; onBackPressed needs
		// exitDialog to be non-null.
		exitDialogBuilder = new AlertDialog.Builder(this);
		exitDialogBuilder.setView(view);
		exitDialog = exitDialogBuilder.create();
		TextView cancel = view.findViewById(R.id.txtCancel);
		TextView exitApp = view.findViewById(R.id.txtExit);
		TextView rate = view.findViewById(R.id.txtRate);

		// Thoát ứng dụng
		exitApp.setOnClickListener(new ExitAppClickListener(this));

		// Đánh giá ứng dụng trên store
		rate.setOnClickListener(new RateClickListener(this));

		// Quay về màn hình chính
		cancel.setOnClickListener(new CancelExitClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Items other than rate and share only close the drawer, and returning true marks the
		// tapped item as selected.
		if (id == R.id.nav_rate) {
			openMarket();
		} else if (id == R.id.nav_share) {
			shareApp(this);
		}
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// ACTION SỰ KIỆN DÙNG ĐỂ ĐÁNH GIÁ
		if (id == R.id.action_settings) {
			openMarket();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void openMarket() {
		// The market scheme hands the request to a store app; if none can handle it, the catch
		// shows a toast instead.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());

		Intent market = new Intent(Intent.ACTION_VIEW, uri);

		try {

			startActivity(market);

		} catch (ActivityNotFoundException e) {

			Toast.makeText(this, "Unable to find market app",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResume() {
		// The null check covers lifecycle calls that come before onCreate has set adView.
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	// share app to another people
	public void shareApp(Context c) {
		// Sends shareText as plain text through ACTION_SEND to whichever app the system resolves,
		// with no chooser around it.
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_TEXT, MainActivity.shareText);
		share.setType("text/plain");
		c.startActivity(share);
	}
}
