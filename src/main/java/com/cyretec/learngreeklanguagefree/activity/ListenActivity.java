package com.cyretec.learngreeklanguagefree.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.cyretec.learngreeklanguagefree.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import unnamed.AdRequest;
import unnamed.DatabaseHelper;
import unnamed.HomeClickListener;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;
import unnamed.NewGameClickListener;
import unnamed.Phrase;
import unnamed.RateClickListener;

/**
 * Listening quiz: plays a word's sound, offers four answers and scores a 20-question round; the
 * topic is picked at random on start or from the options menu.
 */
public class ListenActivity extends AppCompatActivity {

	public static final int ZERO = 0;

	// Khai báo các biến cần thiết
	public int questionNumber = 1;
	public int score = 0;
	public int correctIndex;
	public ArrayList<Phrase> questions;
	public Phrase currentQuestion;
	public TextView questionCountText;
	public RadioGroup answerGroup;
	public RadioButton answerButton0, answerButton1, answerButton2,
			answerButton3;
	public RadioGroup difficultyGroup;
	public Button nextButton, soundButton;
	public RadioButton easyButton;
	public MediaPlayer questionPlayer;
	public MediaPlayer effectPlayer;
	public ArrayList<String> menuTitles;
	public AdView adView;
	public InterstitialAd interstitialAd;
	public AdRequest adRequest;
	public Handler handler = new Handler();

	/**
	 * Index into questions of the current correct answer; -1 until the first loadQuestion call.
	 */
	public int currentQuestionIndex = -1;

	// Hàng tạm để lưu các câu hỏi đã hỏi
	/**
	 * Ids of questions already asked this cycle; loadQuestion skips them and clears the list once
	 * it holds as many ids as there are questions.
	 */
	public ArrayList<Integer> askedIds = new ArrayList<Integer>();
	public int usedCount = 0;

	// Phương thức được gọi khi Activity được khởi tạo
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Xác định giao diện người dùng (UI) từ lớp Activity
		setContentView(R.layout.activity_listen);

		DatabaseHelper db = new DatabaseHelper(this);

		try {
			db.createDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		loadInterstitialAd();
		questionCountText = findViewById(R.id.txtNumberOfQuestions);
		TextView questionText = findViewById(R.id.txtQuestion);
		answerGroup = findViewById(R.id.radioGroup1);
		answerButton0 = findViewById(R.id.radio0);
		answerButton1 = findViewById(R.id.radio1);
		answerButton2 = findViewById(R.id.radio2);
		answerButton3 = findViewById(R.id.radio3);

		// Thiết lập chức năng cho nút "Next"
		nextButton = findViewById(R.id.btnNext);
		// Khi người dùng bắt đầu trả lời, chạy (refresh) màn hình,
		nextButton.setOnClickListener(nextClickListener);

		// Thiết lập phát âm thanh cho câu hỏi
		// Nghe lại câu hỏi
		soundButton = findViewById(R.id.btnSound);
		soundButton.setOnClickListener(soundClickListener);

		// Thiết lập chế độ chơi
		difficultyGroup = findViewById(R.id.rdGroup);
		easyButton = findViewById(R.id.radioEasy);
		RadioButton hardButton = findViewById(R.id.radioHard);
		difficultyGroup.setOnCheckedChangeListener(difficultyChangeListener);

		// Lấy ngẫu nhiên danh sách câu từ dữ liệu
		int chuDe = 0;
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		Random random = new Random();
		// Picks a topic from 1 to 25 inclusive; nextInt(25) returns 0..24.
		chuDe = random.nextInt(25) + 1;
		questions = databaseHelper.getPhrasesByCategory(this, chuDe);

		adView = findViewById(R.id.adView);

		AdRequest.Builder builder = new AdRequest.Builder();

		AdRequest adRequest = new AdRequest(builder);

		adView.loadAd(adRequest);
		// tạo mỗi đối tượng là một tiêu đề
		menuTitles = new DatabaseHelper(this).getCategoryNames();

		// đặt tiêu đề cho ActionBar
		getSupportActionBar().setTitle(R.string.title_Listen);

		// Load câu hỏi đầu tiên
		loadQuestion();
	}

	// Phương thức để tạo Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(
				R.menu.menu_quest58, menu);
		// Assumes the menu resource holds an item with id "menu_<i>" for every topic title; a
		// missing id gives a null item and setTitle then throws.
		for (int i = 0; i < menuTitles.size(); i++) {
			String menuItemName = "menu_" + i;
			int menuItemId = getResources().getIdentifier(menuItemName, "id",
					getPackageName());
			MenuItem menuItem = menu.findItem(menuItemId);
			// giá trị cho mỗi item
			menuItem.setTitle(menuTitles.get(i));
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.trans_left_to_right,
				R.anim.trans_right_to_left);
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Dọn dẹp MediaPlayer nếu như nó đang phát
		if (questionPlayer != null) {
			questionPlayer.stop();
			questionPlayer.release();
			questionPlayer = null;
		}
		// A question still waiting to load would make a new player after destroy.
		handler.removeCallbacksAndMessages(null);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		int resId = item.getItemId();
		String resourceName = getResources().getResourceName(resId);
		// Falls back to 1 when the resource name has no numeric suffix after its last underscore,
		// so such an item behaves like "menu_1" and loads topic 2.
		int chuDe = 1;
		if (resourceName != null) {
			int lastIndex = resourceName.lastIndexOf("_");
			if (lastIndex >= 0 && lastIndex < resourceName.length() - 1) {
				String number = resourceName.substring(lastIndex + 1);
				try {
					chuDe = Integer.parseInt(number);
				} catch (NumberFormatException e) {
					// Xử lý ngoại lệ nếu không thể chuyển đổi thành số nguyên
				}
			}
		}
		// Menu ids are zero-based and topics one-based: "menu_3" loads topic 4. Suffix 25 is
		// treated as the random choice, and anything above it goes to the default handling.
		if (chuDe + 1 == 26) {
			if (item.isChecked())
				item.setChecked(false);
			else
				item.setChecked(true);
			questionNumber = 1;
			chuDe = 0;
			Random random = new Random();
			chuDe = random.nextInt(25) + 1;
			questions = databaseHelper.getPhrasesByCategory(this, chuDe);
		} else if (chuDe + 1 >= 26)
			return super.onOptionsItemSelected(item);
		else {
			if (item.isChecked())
				item.setChecked(false);
			else
				item.setChecked(true);
			questionNumber = 1;
			questions = databaseHelper.getPhrasesByCategory(this, chuDe + 1);
		}

		// The asked list belongs to the old topic, so it is cleared before the first question of
		// the new one is drawn.
		askedIds.clear();

		// Load câu hỏi đầu tiên
		loadQuestion();
		// Score is reset after loadQuestion, which neither reads nor changes it.
		score = 0;

		return true;
	}

	// Phương thức để tải câu hỏi mới
	public final void loadQuestion() {
		// Bỏ chọn câu trả lời trước đó khi bắt đầu một câu mới
		answerGroup.clearCheck();
		answerButton0.setTextColor(Color.BLACK);
		answerButton1.setTextColor(Color.BLACK);
		answerButton2.setTextColor(Color.BLACK);
		answerButton3.setTextColor(Color.BLACK);
		questionCountText.setText("Question " + questionNumber + "");
		// Đặt ở đây liên quan đến câu trả lời đúng.
		// Tạo giá trị ngẫu nhiên và cho nó cho câu một
		Random r = new Random();
		// Position (0..3) of the correct answer among the four buttons; the next button's listener
		// compares against it.
		correctIndex = r.nextInt(4);
		int i;
		// Redraws the whole set of four until the correct answer's id is not in askedIds. The
		// sound restarts on every retry, so only the last draw is heard.
		do {
			// lay ngẫu nhiên 1 câu hỏi không trùng câu hỏi trước đó
			Random random = new Random();
			Vector<Integer> set = new Vector<Integer>();
			int counter = 0;
			// Draws four distinct indices; questions must hold at least four entries or this loop
			// never ends.
			while (counter < 4) {
				int index = random.nextInt(questions.size());
				if (!set.contains(index)) {
					counter++;
					set.add(index);
				}
			}
			// đặt giá trị cho từng nút của câu hỏi
			currentQuestion = questions.get(set.get(correctIndex));
			playQuestionSound(currentQuestion);
			if (easyButton.isChecked()) {
				answerButton0.setText(questions.get(set.get(0)).text);
				answerButton1.setText(questions.get(set.get(1)).text);
				answerButton2.setText(questions.get(set.get(2)).text);
				answerButton3.setText(questions.get(set.get(3)).text);
			} else {
				answerButton0.setText(questions.get(set.get(0)).translation);
				answerButton1.setText(questions.get(set.get(1)).translation);
				answerButton2.setText(questions.get(set.get(2)).translation);
				answerButton3.setText(questions.get(set.get(3)).translation);
			}
			currentQuestionIndex = set.get(correctIndex);
		} while (askedIds.contains(questions.get(currentQuestionIndex).id));
		askedIds.add(questions.get(currentQuestionIndex).id);
		// Once every question has been asked, the cycle starts over. For example, with 30
		// questions the list is cleared after the 30th question.
		if (askedIds.size() >= questions.size()) {
			askedIds.clear();
		}
	}

	// Phương thức get âm thanh để hiện thị câu từ được chọn
	public final void playQuestionSound(Phrase q) {
		// Only one question sound plays at a time; the previous player is stopped and released
		// before a new one is created.
		if (questionPlayer != null) {
			questionPlayer.stop();
			questionPlayer.release();
			questionPlayer = null;
		}

		// khởi tạo một đối tượng MediaPlayer mới
		questionPlayer = MediaPlayer.create(getApplicationContext(), q.soundId);

		// Phát âm thanh câu hỏi
		soundButton
				.setBackgroundResource(R.drawable.btn_sound_playing);
		// The button keeps the "playing" background until playback completes, and the completion
		// listener then switches it back.
		questionPlayer.start();
		questionPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				soundButton
						.setBackgroundResource(R.drawable.btn_sound_start);
			}
		});
	}

	// Phương thức để tải quảng cáo toàn màn hình
	public final void loadInterstitialAd() {
		AdRequest.Builder builder = new AdRequest.Builder();
		adRequest = new AdRequest(builder);

		// The loaded ad is only kept in interstitialAd. A failed load sets it to null, so any
		// later use has to check for null.
		InterstitialAd.load(this,
				getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd loadedAd) {
						// Lưu pữG tham chiếu để interstitialAd sử dụng sau này.
						ListenActivity.this.interstitialAd = loadedAd;
						Log.i("ContentValues", "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Xử lý lỗi quảng cáo
						Log.d("ContentValues", loadAdError.toString());
						ListenActivity.this.interstitialAd = null;
					}
				});
	}

	// Colors the checked one of the given (wrong) answers red
	public final void markWrongAnswer(RadioButton optionA, RadioButton optionB,
			RadioButton optionC) {
		if (optionA.isChecked()) {
			optionA.setTextColor(Color.RED);
		} else if (optionB.isChecked()) {
			optionB.setTextColor(Color.RED);
		} else if (optionC.isChecked()) {
			optionC.setTextColor(Color.RED);
		}
	}

	// Difficulty level changed.
	public RadioGroup.OnCheckedChangeListener difficultyChangeListener = new RadioGroup.OnCheckedChangeListener() {
		// nếu chọn chế độ khác thì bắt đầu lượt chơi mới
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			score = 0;
			questionNumber = 1;
			loadQuestion();
		}
	};

	// PHƯƠNG THỨC VỀ SỰ KIỆN VÀ CLASS BÊN TRONG;
	// 1, Class bên trong, thực hiện các vòng lặp câu hỏi với thời gian
	// trễ
	public class RefreshQuestionTask implements Runnable {
		public void run() {
			// Đặt một câu trả lời ngẫu nhiên và tuy tùy theo thoí mái
			// cấp độ
			nextButton.setEnabled(true);
			loadQuestion();
		}
	}

	// 2, khi người dùng chọn nút thì frg thì nghe lại câu hỏi
	public OnClickListener soundClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Phát âm thanh câu hỏi
			playQuestionSound(currentQuestion);
		}

	};

	// 3, người dùng chọn next thì kiểm tra kết quả
	// lặp lại câu hỏi trước hoặc câu hỏi khác và hiện thị kết quả
	public OnClickListener nextClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Always marks the correct button green; a wrong pick is also colored red, and no pick
			// at all counts as wrong.
			switch (correctIndex) {
			case 0:
				answerButton0.setTextColor(Color.GREEN);
				if (answerButton0.isChecked()) {
					score++;
					playAnswerSound(true);
				} else {
					playAnswerSound(false);
					markWrongAnswer(answerButton1, answerButton2, answerButton3);
				}
				break;
			case 1:
				answerButton1.setTextColor(Color.GREEN);
				if (answerButton1.isChecked()) {
					score++;
					playAnswerSound(true);
				} else {
					playAnswerSound(false);
					markWrongAnswer(answerButton0, answerButton2, answerButton3);
				}
				break;
			case 2:
				answerButton2.setTextColor(Color.GREEN);
				if (answerButton2.isChecked()) {
					score++;
					playAnswerSound(true);
				} else {
					playAnswerSound(false);
					markWrongAnswer(answerButton0, answerButton1, answerButton3);
				}
				break;
			case 3:
				answerButton3.setTextColor(Color.GREEN);
				if (answerButton3.isChecked()) {
					score++;
					playAnswerSound(true);
				} else {
					playAnswerSound(false);
					markWrongAnswer(answerButton0, answerButton1, answerButton2);
				}
				break;
			}

			// Pre-increments, so the round ends right after the 20th answer; the dialog then
			// reports score out of 20.
			if (++questionNumber == 21) {
				// Đã hết bài
				playAnswerSound(true);
				questionNumber = 1;
				AlertDialog.Builder builder = new AlertDialog.Builder(ListenActivity.this);
				builder.setIcon(R.mipmap.icon_learn_spanish_offline);
				String message = "Your Score: " + score + " /20";
				builder.setTitle(message);
				builder.setCancelable(false);
				// The four ranges are separate ifs, but they do not overlap, so exactly one
				// message and one sound are chosen: 0-4, 5-9, 10-14 and 15-20.
				if (score < 5) {
					builder.setMessage(R.string.game_thua);
					playResultSound(1);
				} if (score >= 5 && score < 10) {
					builder.setMessage(R.string.game_trungbinh);
					playResultSound(2);
				} if (score >= 10 && score < 15) {
					builder.setMessage(R.string.game_kha);
					playResultSound(3);
				} if (score >= 15) {
					builder.setMessage(R.string.game_gioi);
					playResultSound(4);
				}
				// Thêm nút giống nhau
				builder.setPositiveButton("New Game", new NewGameClickListener(ListenActivity.this));
				builder.setNegativeButton("Home", new HomeClickListener(ListenActivity.this));
				builder.setNeutralButton("Rate For App", new RateClickListener(ListenActivity.this));
				builder.show();

				// Score is reset only after the dialog text has been built with it. No new
				// question is loaded here; the dialog buttons take over.
				score = 0;
			} else {
				// load câu hỏi mới sau 1s
				// Waits 1000 ms so the feedback colors can be seen; the Handler binds to the
				// thread it was created on, here the main thread. Next stays off until then, so
				// the same answer is not scored twice.
				nextButton.setEnabled(false);
				handler.postDelayed(new RefreshQuestionTask(), 1000);
			}
		}
	};

	// Phương thức hiển thị kết quả
	public final void playResultSound(int result) {
		switch (result) {
			case 1:
				// Each result creates a fresh player, and its completion listener releases it. A
				// result outside 1..4 leaves effectPlayer at its previous value.
				effectPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_fail);
				break;
			case 2:
				effectPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_medium);
				break;
			case 3:
				effectPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_winer);
				break;
			case 4:
				effectPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_victory);
				break;
			default:
				// xử lý khi kết quả không phù hợp
				break;
		}

		effectPlayer.start();
		effectPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
			}
		});
	}

	// phương thức hiện thị kết quả sau khi trả lời 1 câu hỏi
	public final void playAnswerSound(boolean isCorrect) {
		// The previous effect player is not stopped here; it releases itself when playback
		// completes, so two effects may overlap.
		if (isCorrect) {
			effectPlayer = MediaPlayer.create(getApplicationContext(),
					R.raw.question_right);
		} else {
			effectPlayer = MediaPlayer.create(getApplicationContext(),
					R.raw.question_wrong);
		}

		effectPlayer.start();
		effectPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
			}
		});
	}
}
